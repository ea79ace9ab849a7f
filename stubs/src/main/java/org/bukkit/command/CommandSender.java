// Bukkit API stand-in.
package org.bukkit.command;

import java.util.Collection;

public class CommandSender {

	// Both null for the console
	protected String name;

	protected Collection<String> permissions;

	public void sendMessage(String message) {
		System.out.println(name == null ? message : "[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Only listed names count; Bukkit also applies permission defaults.
		return permissions == null || permissions.contains(permission);
	}

}
