/*
 * Keeps each player's combat tag as the time of their last hit, in a shared static map that the
 * listeners and the command read directly. A tag counts as active while fewer than tagtime seconds
 * have passed since that time.
 */
package com.aldalio.combattag;

import com.aldalio.combattag.controller.ConfigController;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HandleTag extends JavaPlugin {

	public static HashMap<String, Long> timer = new HashMap<String, Long>();

	public static void Notice(Player attacker, Player defender) {

		String attackerName = attacker.getName();
		String defenderName = defender.getName();

		// Messages go out only for a new or expired tag, so repeated hits within tagtime stay
		// silent. A new tag also lets the teleport notice be sent again.
		if (!timer.containsKey(defenderName)
				|| System.currentTimeMillis() - timer.get(defenderName) > ConfigController
						.getTime() * 1000) {
			PluginListener.reset(defender);
			attacker.sendMessage(ChatColor.GOLD + "[CombatTag] "
					+ ChatColor.RED + "You have tagged " + defenderName + ".");
			defender.sendMessage(ChatColor.GOLD
					+ "[CombatTag] "
					+ ChatColor.RED
					+ "You have been tagged by "
					+ attackerName
					+ ". Logging out within the next "
					+ ConfigController.getTime()
					+ " seconds will kill you. Use /ct to check if you are tagged.");
		}
		// Each hit restarts the window: with tagtime 10, hits at 0 s and 4 s keep the player
		// tagged until 14 s.
		timer.put(defenderName, System.currentTimeMillis());
	}

	public static boolean contains(Player p) {
		String name = p.getName();
		if (timer.containsKey(name)) {
			if (System.currentTimeMillis() - timer.get(name) < ConfigController
					.getTime() * 1000) {
				return true;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Also clears the teleport notice flag, so the next tag can send that message again.
	 */
	public static void remove(Player p) {
		timer.remove(p.getName());
		PluginListener.reset(p);
	}

}
