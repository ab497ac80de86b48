package com.aldalio.combattag.util;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * The region plug-ins that no-PvP re-entry blocking needs, looked up once when this class loads.
 * Each is null when the server does not have it.
 */
public class PluginLoader {

	public static Plugin wep = Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
	public static Plugin wgp = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

	public static boolean regionEventsInstalled(){
		return Bukkit.getServer().getPluginManager().getPlugin("WGRegionEvents") != null;
	}
}
