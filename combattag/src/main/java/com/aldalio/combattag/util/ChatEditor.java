package com.aldalio.combattag.util;

import org.bukkit.ChatColor;

public class ChatEditor {
	
	/**
	 * Turns a string with the & char for colours into a string with the colour.
	 * @param msg The message to edit
	 * @return The edited message
	 */
	public static String colorChat(String msg){
		// Every & is replaced, even one not followed by a colour code.
		return msg.replaceAll("&", Character.toString(ChatColor.COLOR_CHAR));
	}
	
	/**
	 * Turns a string with the color char into the & char.
	 * @param msg The message to edit
	 * @return The edited message
	 */
	public static String toChar(String msg){
		return msg.replaceAll(Character.toString(ChatColor.COLOR_CHAR), "&");
	}
}
