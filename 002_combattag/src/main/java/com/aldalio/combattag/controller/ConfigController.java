package com.aldalio.combattag.controller;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * All state is static, so the latest setConfig call applies to every getter across the plugin.
 */
public class ConfigController {

	private static YamlConfiguration config;
	private static File f;

	/**
	 * Must run before any getter, because config is null until then.
	 */
	public void setConfig(File f) {
		ConfigController.f = f;
		config = new YamlConfiguration();
		this.load();
	}

	public void save() {
		try {
			config.save(f); // save the config file
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void load() {
		// A missing or invalid file is only logged. The getters then return YAML defaults: false,
		// 0, empty lists or null.
		try {
			config.load(f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static List<String> blockedCommands() {
		return config.getStringList("disallowedcommands");
	}

	public static boolean isSendingDeathMessages() {
		return config.getBoolean("deathmessage.enabled");
	}

	public static String getDeathMessage() {
		return config.getString("deathmessage.message");
	}

	public static boolean isBroadcasting() {
		return config.getBoolean("broadcast.enabled");
	}

	public static String getBroadcast(Player p) {
		String name = p.getName();
		return config.getString("broadcast.message").replace("{player}", name);
	}

	public static boolean noTeleport() {
		return config.getBoolean("noteleport");
	}

	/**
	 * Value is in seconds. Callers multiply by 1000 to compare it with millisecond timestamps.
	 */
	public static int getTime() {
		return config.getInt("tagtime");
	}

	public static boolean blockNoPvPReEntry() {
		return config.getBoolean("nopvpreentry");
	}

	public static List<String> getOffWorlds() {
		return config.getStringList("worlds");
	}
}
