// Stand-in for a Minecraft server and Bukkit's Server, run as README.md says.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public final Map<String, Player> players = new HashMap<>();

	private final List<Listener> listeners = new ArrayList<>();

	private final ConsoleCommandSender console = new ConsoleCommandSender();

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Gives the server itself here, unlike Bukkit, where this is a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	private <T> T call(T event) throws Exception {
		// Handlers run in this stub's enum order, NORMAL then HIGHEST; Bukkit also has LOWEST,
		// LOW, HIGH and MONITOR around them.
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority
							&& method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		}
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) server.description.get("main"))
				.getConstructor().newInstance();
		plugin.onEnable();

		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			CommandSender sender = server.players.get(words[0]);
			if (sender == null) {
				sender = server.console;
			} else {
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			String name = words[0].replace("/", "");

			if (name.equals("join")) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				PlayerLoginEvent login = server.call(new PlayerLoginEvent(player));
				if (login.kickMessage == null) {
					server.players.put(words[1], player);
					System.out.println(server.call(new PlayerJoinEvent(player, words[1] + " joined the game")).joinMessage);
				} else {
					player.kickPlayer(login.kickMessage);
				}
			} else if (name.equals("ping")) {
				ServerListPingEvent ping = server.call(new ServerListPingEvent());
				System.out.println("MOTD: " + ping.motd + "\nicon: " + (ping.icon != null));
			} else if (((Map<?, ?>) server.description.get("commands")).containsKey(name)) {
				plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
			} else {
				sender.sendMessage("Unknown command");
			}
		}
	}

}
