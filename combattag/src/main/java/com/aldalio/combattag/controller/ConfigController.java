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
	private static File file;

	/**
	 * The file and config are static, so every instance and every static getter uses the file from
	 * the last call here. This must run before any getter is used.
	 * Config is null until then.
	 */
	public void setConfig(File file){
		ConfigController.file = file;
		config = new YamlConfiguration();
		load();
	}

	public void save(){
		try{
			config.save(file); // save the config file
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * A missing or invalid file is only logged.
	 * If loading fails right after setConfig, the config stays empty and the getters return Bukkit
	 * defaults.
	 */
	public void load(){
		try{
			config.load(file);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * A missing key gives an empty list, false, 0 or 0.0.
	 */
	public static List<String> blockedCommands(){
		return config.getStringList("disallowedcommands");
	}

	public static boolean isSendingDeathMessages(){
		return config.getBoolean("deathmessage.enabled");
	}

	public static String getDeathMessage(){
		return config.getString("deathmessage.message");
	}

	public static boolean isBroadcasting(){
		return config.getBoolean("broadcast.enabled");
	}

	public static String getBroadcast(Player p){
		String name = p.getName();
		// Every "{player}" becomes the name. broadcast.message must be present in the file.
		return config.getString("broadcast.message").replace("{player}", name);
	}

	public static boolean noTeleport(){
		return config.getBoolean("noteleport");
	}

	/**
	 * Value is in seconds. Callers multiply by 1000 to compare it with millisecond timestamps.
	 */
	public static int getTime(){
		return config.getInt("tagtime");
	}

	public static boolean blockNoPvPReEntry(){
		return config.getBoolean("nopvpreentry.enabled");
	}

	public static boolean throwback(){
		return config.getBoolean("nopvpreentry.throwback");
	}

	public static double getThrowDistance(){
		return config.getDouble("nopvpreentry.velocity");
	}

	public static List<String> getOffWorlds(){
		return config.getStringList("worlds");
	}

	public static boolean tagAll(){
		return config.getBoolean("tagall");
	}
}
