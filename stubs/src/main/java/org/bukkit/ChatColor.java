// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {

	GRAY, GREEN, RED;

	// Their codes, in this order
	public String toString() {
		return "\u00a7" + "7ac".charAt(ordinal());
	}

}
