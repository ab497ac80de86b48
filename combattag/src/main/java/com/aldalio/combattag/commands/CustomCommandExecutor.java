package com.aldalio.combattag.commands;

import java.lang.reflect.Method;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs the @MCCommand handler of the subclass that fits the arguments. When none fits, onCommand
 * returns false, so the server shows the command's usage.
 */
public abstract class CustomCommandExecutor implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		for (Method m : getClass().getMethods()) {
			MCCommand mc = m.getAnnotation(MCCommand.class);
			if (mc == null || !fits(mc.cmds(), args)) {
				continue;
			}
			if (mc.inGame() && !(sender instanceof Player)) {
				sender.sendMessage(ChatColor.GOLD + "[CombatTag] " + ChatColor.RED
						+ "You need to be in game to use this command.");
				return true;
			}
			try {
				m.invoke(this, sender);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

	/**
	 * Without arguments the handler with no cmds fits; else the one whose cmds hold the first.
	 */
	private static boolean fits(String[] cmds, String[] args) {
		if (args.length == 0) {
			return cmds.length == 0;
		}
		for (String cmd : cmds) {
			if (cmd.equalsIgnoreCase(args[0])) {
				return true;
			}
		}
		return false;
	}
}
