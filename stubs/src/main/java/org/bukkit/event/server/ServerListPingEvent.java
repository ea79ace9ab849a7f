// Bukkit API stand-in.
package org.bukkit.event.server;

import org.bukkit.util.CachedServerIcon;

public class ServerListPingEvent {

	/**
	 * Fixed; Bukkit uses the server's configured MOTD.
	 */
	public String motd = "A Minecraft Server";

	public CachedServerIcon icon;

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public void setServerIcon(CachedServerIcon icon) {
		this.icon = icon;
	}

}
