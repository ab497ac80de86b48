/*
 * Handles the ct command. The bare form reports whether the sender is tagged and how many seconds
 * remain, and help prints the usage line.
 */
package com.aldalio.combattag.commands;

import com.aldalio.combattag.HandleTag;
import com.aldalio.combattag.controller.ConfigController;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CombatTagExecutor extends CustomCommandExecutor {

	@MCCommand(inGame = true)
	public void onExecute(CommandSender sender) {
		if (HandleTag.timer.containsKey(sender.getName())
				&& System.currentTimeMillis() - HandleTag.timer.get(sender.getName()) < ConfigController
				.getTime() * 1000) {
			int t = (int) (System.currentTimeMillis() - HandleTag.timer
					.get(sender.getName()));
			// Elapsed milliseconds are truncated to whole seconds, so the remainder rounds up:
			// with tagtime 10 and 3700 ms elapsed, it shows 7 seconds.
			int tag = ConfigController.getTime() - t / 1000;
			sender.sendMessage(ChatColor.GOLD + "[CombatTag] " + ChatColor.RED
					+ "You are tagged for combat. You will be untagged in "
					+ tag + " seconds.");
		} else {
			sender.sendMessage(ChatColor.GOLD + "[CombatTag] " + ChatColor.RED
					+ "You are not tagged for combat.");
		}
	}

	@MCCommand(cmds = { "help" })
	public void onHelp(CommandSender sender) {
		sender.sendMessage(ChatColor.GOLD + "/ct" + ChatColor.RED
				+ ": Checks if you are tagged for combat");
	}

}
