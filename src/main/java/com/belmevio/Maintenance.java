/*
 * Implements a maintenance mode for a Bukkit server, held in one static flag that commands switch
 * and event handlers read. The /maintenance command sets or clears the flag, and activation kicks
 * online players who lack the access permission. While the flag is on, the login handler refuses
 * those players, the join handler swaps in a configured join message, and the ping handler
 * replaces the MOTD and icon. The flag is cleared in onEnable, so each enable starts with
 * maintenance off.
 */
package com.belmevio;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.CachedServerIcon;

public class Maintenance extends JavaPlugin implements Listener {

	/**
	 * Static, so every handler and command sees the same state. Only onEnable and the activate and
	 * deactivate subcommands write it.
	 */
	public static boolean ultimatemaintenance = false;

	public int TypeId = getConfig().getInt("IDItem");

	JavaPlugin plugin = this;

	/**
	 * Set in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	private static Maintenance instance;

	public void log(String text) {
		System.out.println(text);
	}

	public static Maintenance getInstance() {
		return instance;
	}

	@SuppressWarnings("unused")
	ConsoleCommandSender clogger = this.getServer().getConsoleSender();

	public void onEnable() {

		instance = this;

		// Defaults are merged into the loaded config and saved, so the file on disk gains any
		// default keys it was missing before handlers read messages from it.
		getConfig().options().copyDefaults(true);
		saveConfig();

		getServer().getPluginManager().registerEvents(this, this);

		this.getServer().getConsoleSender()
				.sendMessage(ChatColor.GREEN + "UltimateMaintenance is now enabled - Version Using: " + "1.0");

		// Clears any earlier value, so enabling never resumes a previous maintenance state.
		ultimatemaintenance = false;

	}

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Join messages change only when maintenance is on and the player holds the
		// joinmaintenance permission. Otherwise the server's normal message is kept.
		if (ultimatemaintenance) {
			if (e.getPlayer().hasPermission("maintenance.joinmaintenance")) {
				String message = this.getConfig().getString("joinmaintenance");
				// Turns '&' colour codes into section signs. For example, "&cHi %player%" shows as
				// red "Hi " followed by the display name.
				message = message.replace('&', '§');
				message = message.replace("%player%", e.getPlayer().getDisplayName());
				e.setJoinMessage(message);
			}
		}

	}

	/**
	 * Each command name is checked in its own block, and every path returns true, so Bukkit never
	 * prints the usage text.
	 */
	public boolean onCommand(final CommandSender sender, final Command command, final String label,
			final String[] args) {

		if (command.getName().equalsIgnoreCase("maintenance")) {
			if (args.length == 0) {
				sender.sendMessage(
						ChatColor.RED + "It seems that you must use: " + "/maintenance " + "(activate/deactivate)");
			}

			else {
				// Activate and deactivate are matched separately, so any other first argument gets
				// no reply.
				if (args[0].equalsIgnoreCase("activate")) {
					if (sender.hasPermission("maintenance.admin")) {

						ultimatemaintenance = true;

						sender.sendMessage(
								ChatColor.GREEN + "You have just placed the maintenance in activated way.");

						// Online players without accesstoenter are kicked at once, and those with
						// it are told the mode changed.
						for (Player p : Bukkit.getOnlinePlayers()) {
							if (!p.hasPermission("maintenance.accesstoenter")) {

								p.kickPlayer(
										ChatColor.RED + "The servant is in maintenance, we will return soon...");

							}

							else {
								p.sendMessage(ChatColor.RED
										+ "The servant entered to condition of general Maintenance thanks to you, to see the condition of the Maintenance write:"
										+ ChatColor.GRAY + " /mantenimientoestado");
							}

						}

					} else {
						sender.sendMessage(ChatColor.RED + "Oops seems that you do not come with necessary permissions.");
					}

				}

				if (args[0].equalsIgnoreCase("deactivate")) {
					if (sender.hasPermission("maintenance.admin")) {

						ultimatemaintenance = false;

						sender.sendMessage(ChatColor.RED + "You have just placed the maintenance in deactivated way.");

					} else {
						sender.sendMessage(ChatColor.RED + "Oops seems that you do not come with necessary permissions.");
					}
				}
			}
		}

		if (command.getName().equalsIgnoreCase("maintenanceinfo")) {
			// Only players get the info text, and it needs no permission.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "This command cannot be read in the console.");
				return true;
			} else {
				sender.sendMessage(ChatColor.RED + "§8» §cUltimateMaintenance §7programmed by ExampleDev");
				sender.sendMessage("§8» §7Commands and configuration:");
				sender.sendMessage("§8» §8/§7maintenanceinfo §8- §7Information.");
				sender.sendMessage("§8» §8/§7maintenancestate §8- §7State.");
				sender.sendMessage("§8» §8/§7maintenance (activate/deactivate) §8- §7Activate/Deactivate");

			}
		}

		if (command.getName().equalsIgnoreCase("maintenancestate")) {
			if (sender.hasPermission("maintenance.admin")) {

				if (ultimatemaintenance) {
					sender.sendMessage(ChatColor.GREEN + "Maintenance is in way activated.");

				}

				else {
					sender.sendMessage(ChatColor.RED + "Maintenance is in way deactivated.");

				}

			} else {
				sender.sendMessage(ChatColor.RED + "Oops seems that you do not come with necessary permissions.");
			}

		}

		return true;
	}

	@EventHandler
	public void onServerPing(ServerListPingEvent evento) {

		if (ultimatemaintenance) {

			String motd = this.getConfig().getString("maintenance.motd");

			// Both patterns contain no regex metacharacters, so they match literally. For example,
			// "Closed%n%Soon" shows on two lines.
			motd = motd.replaceAll("&", "§");

			motd = motd.replaceAll("%n%", "\n");

			evento.setMotd(motd);

			try {
				// The icon file is resolved against the server's working directory on every ping.
				// If loading fails, the stack trace is printed and the icon is left unchanged.
				CachedServerIcon icon = Bukkit.loadServerIcon(new File("plugins/icons/maintenance.png"));
				evento.setServerIcon(icon);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@EventHandler
	public void onPlayerLoginEvent(PlayerLoginEvent event) {

		if (ultimatemaintenance) {

			// Permitted players log in as usual, while everyone else is refused with KICK_OTHER
			// for as long as the flag stays on.
			if (event.getPlayer().hasPermission("maintenance.accesstoenter")) {

				event.getPlayer().sendMessage(ChatColor.RED + "The servant is nowadays in Maintenance.");

			} else {
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER,
						ChatColor.RED + "The servant is in maintenance, we will return soon...");
			}
		}

	}

}
