// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * No PlayerKickEvent fires here, unlike Bukkit.
	 */
	public void kickPlayer(String message) {
		System.out.println(name + " kicked: " + message);
		Bukkit.getServer().players.remove(name);
	}

}
