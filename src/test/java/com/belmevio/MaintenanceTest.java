/*
 * Runs the plugin end to end: run feeds script lines to Server.main on System.in and returns
 * everything it printed, and each test checks that text for fragments or counts one with split.
 */
package com.belmevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class MaintenanceTest {

	/**
	 * FileConfiguration saves here: under plugins/, then the plugin name from plugin.yml, then
	 * config.yml.
	 */
	private final Path config = Paths.get("plugins/UltimateMaintenance/config.yml");

	// What the stand-in server prints for the lines, on the default config
	private String run(String... lines) throws Exception {
		// Deleting it makes each run start from the bundled defaults.
		Files.deleteIfExists(config);
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The Scanner in Server.main stops at the end of this input, so main returns after the
		// last line.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		System.setOut(console);
		return out.toString();
	}

	private void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out, out.contains(part));
		}
	}

	@Test
	public void enable() throws Exception {
		run("maintenance activate");
		has(run("maintenancestate"), "enabled - Version Using: 1.0", "way deactivated");
		has(Files.readString(config), "joinmaintenance: ", "motd: ");
		assertTrue(Maintenance.getInstance() != null);
	}

	@Test
	public void commands() throws Exception {
		String out = run("join Bob", "join Ann maintenance.accesstoenter", "Ann /maintenanceinfo", "maintenanceinfo",
				"maintenance", "Bob /maintenance activate", "Bob /maintenance deactivate", "Bob /maintenancestate",
				"maintenance activate", "maintenancestate", "maintenance deactivate", "maintenancestate");
		has(out, "Bob joined", "[Ann] §c§8» §cUltimate", "[Ann] §8» §8/§7maintenance (", "cannot be read in the",
				"must use", "in activated way", "Bob kicked", "[Ann] §cThe servant entered", "way activated",
				"in deactivated way", "way deactivated");
		// Four pieces means the fragment appears exactly three times, once for each of Bob's three
		// /maintenance lines.
		assertEquals(4, out.split("\\[Bob\\] §cOops").length);
	}

	@Test
	public void login() throws Exception {
		String out = run("maintenance activate", "join Eve maintenance.accesstoenter", "join Bob",
				"join Ann maintenance.accesstoenter maintenance.joinmaintenance");
		has(out, "Eve joined", "Bob kicked", "\n§7Ann §centered in maintenance.\n");
		// Two pieces means Eve gets this message exactly once; split drops a trailing empty piece,
		// so that occurrence must have output after it.
		assertEquals(2, out.split("\\[Eve\\] §cThe servant is nowadays").length);
	}

	@Test
	public void ping() throws Exception {
		has(run("ping", "maintenance activate", "ping"), "A Minecraft Server\nicon: false",
				"maintenance.\n§7We will", "icon: true");
	}

}
