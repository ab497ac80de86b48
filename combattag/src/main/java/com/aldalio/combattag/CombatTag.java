/*
 * Starts the plugin on enable. It records its name and version in static fields, registers the
 * event listeners, loads config.yml and loggedplayers.yml from the fixed plugin folder path, and
 * binds the ct command. On disable it saves the logged-out player list. The region re-entry
 * listener is added only when its conditions hold.
 */
package com.aldalio.combattag;

import com.aldalio.combattag.commands.CombatTagExecutor;
import com.aldalio.combattag.controller.ConfigController;
import com.aldalio.combattag.controller.LogoutController;
import com.aldalio.combattag.util.FileMaker;
import com.aldalio.combattag.util.PluginLoader;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class CombatTag extends JavaPlugin {

	public static Logger log = Logger.getLogger("Minecraft");
	public static String name;
	static String version;
	static CombatTag plugin;
	static Server server = Bukkit.getServer();
	public static String path = "plugins/BattleCombatTag";

	@Override
	public void onEnable() {

		plugin = this;
		PluginDescriptionFile pdfFile = plugin.getDescription();
		name = pdfFile.getName();
		version = pdfFile.getVersion();
		getServer().getPluginManager().registerEvents(new PluginListener(),
				this);

		saveDefaultConfig();
		ConfigController cc = new ConfigController();
		cc.setConfig(new File(path + "/config.yml"));

		// WorldListener is registered only when both PluginLoader fields are set, the config
		// enables blocking no-PvP re-entry and region events are reported as installed. Otherwise
		// region re-entry is never blocked.
		if (PluginLoader.wep != null && PluginLoader.wgp != null
				&& ConfigController.blockNoPvPReEntry()
				&& PluginLoader.regionEventsInstalled()) {
			getServer().getPluginManager().registerEvents(new WorldListener(),
					this);
		}
		CombatTag.log.info("[" + name + "] v" + version + " starting!");
		plugin.getCommand("ct").setExecutor(new CombatTagExecutor());
		new FileMaker();
		LogoutController lc = new LogoutController();
		lc.setConfig(new File(path + "/loggedplayers.yml"));

	}

	@Override
	public void onDisable() {
		// Writes the combat loggers kept in memory, so a restart still sends their death message.
		new LogoutController().save();
	}
}
