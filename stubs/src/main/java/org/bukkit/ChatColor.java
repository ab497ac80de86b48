// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, as their § codes.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RED('c');

	public static final char COLOR_CHAR = '\u00a7';

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}
}
