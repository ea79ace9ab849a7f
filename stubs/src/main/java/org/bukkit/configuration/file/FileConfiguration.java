// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final File file;

	private final Map<String, Object> defaults;

	private Map<String, Object> values;

	public FileConfiguration(Object name, Class<?> plugin) {
		file = new File("plugins/" + name, "config.yml");
		defaults = new Yaml().load(plugin.getResourceAsStream("/config.yml"));
		try (Reader in = new FileReader(file)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			values = new HashMap<>();
		}
	}

	// A dotted path reaches into sections.
	private Object get(String path) {
		// Only loaded or copied values are searched; Bukkit's getters also fall back to the jar's
		// config.yml defaults.
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
