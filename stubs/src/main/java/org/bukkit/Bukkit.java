// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

import org.bukkit.entity.Player;
import org.bukkit.util.CachedServerIcon;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	public static CachedServerIcon loadServerIcon(File file) throws Exception {
		var image = ImageIO.read(file);
		if (image.getWidth() != 64 || image.getHeight() != 64) {
			throw new IllegalArgumentException(file + " is not 64x64");
		}
		// The returned icon keeps none of the image, unlike Bukkit's.
		return new CachedServerIcon();
	}

}
