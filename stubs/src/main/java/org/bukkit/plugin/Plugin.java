// Stand-in for Bukkit's Plugin; a bare one is the stand-in server's placeholder for another plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class Plugin {

	private PluginDescriptionFile description;

	public void init(PluginDescriptionFile description) {
		this.description = description;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
