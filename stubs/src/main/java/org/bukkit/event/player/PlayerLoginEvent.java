// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

	public enum Result {
		KICK_OTHER
	}

	private final Player player;

	// null: let in
	public String kickMessage;

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Ignores result; Bukkit stores both.
	 */
	public void disallow(Result result, String message) {
		kickMessage = message;
	}

}
