/*
 * Tracks player names under the "players" key of a YAML file; setConfig must run before the static
 * methods, and changes reach disk only when save is called.
 */
package com.aldalio.combattag.controller;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class LogoutController {

	private static YamlConfiguration config;
	private static File file;

	public void setConfig(File file){
		LogoutController.file = file;
		config = new YamlConfiguration();
		load();
	}

	public void save(){
		try{
			config.save(file);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public void load(){
		try{
			config.load(file);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * There is no duplicate check, so adding a name twice stores it twice.
	 */
	public static void addName(String player){
		List<String> l = getList();
		l.add(player);
		config.set("players", l);
	}

	/**
	 * List.remove drops only the first match, so a name added twice stays listed once.
	 */
	public static void removeName(String player){
		List<String> l = getList();
		l.remove(player);
		config.set("players", l);
	}

	public static List<String> getList(){
		return config.getStringList("players");
	}
}
