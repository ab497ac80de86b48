package com.aldalio.combattag;

import java.io.File;
import java.util.List;

import org.bukkit.Server;

/**
 * Starts the stand-in server with the plug-in loaded from its plugin.yml, as the server does with
 * the jar, and reads what players were sent.
 */
abstract class ServerTest {

	Server server;

	/** A fresh start first deletes the files of earlier runs, so config.yml is the default. */
	void start(boolean fresh, String... plugins) throws Exception {
		File[] files = new File(CombatTag.path).listFiles();
		for (int i = 0; fresh && files != null && i < files.length; i++) {
			files[i].delete();
		}
		server = new Server(plugins);
		server.load(getClass().getClassLoader());
		server.enable();
		HandleTag.timer.clear();
	}

	List<String> told(String player) {
		return server.player(player).messages;
	}

	/** The last message the player was sent, without colour codes. */
	String last(String player) {
		List<String> messages = told(player);
		return messages.isEmpty() ? null : messages.get(messages.size() - 1).replaceAll("\u00a7.", "");
	}
}
