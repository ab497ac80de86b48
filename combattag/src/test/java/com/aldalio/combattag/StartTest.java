/*
 * Checks a fresh start without the region plug-ins: the start-up log line, config.yml and
 * loggedplayers.yml under plugins/BattleCombatTag, a tag time of 10 and the ct executor. It also
 * checks that a tagged player's region entry is neither cancelled nor pushed.
 */
package com.aldalio.combattag;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;

import com.aldalio.combattag.commands.CombatTagExecutor;
import com.aldalio.combattag.controller.ConfigController;

/** A server without the region plug-ins: surefire runs each test class in a JVM of its own. */
class StartTest extends ServerTest {

	@Test
	void startWritesFilesAndRegistersCt() throws Exception {
		List<String> logged = new ArrayList<>();
		// Added before start, so it captures what is logged while the plug-in starts.
		CombatTag.log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		start(true);
		assertTrue(logged.contains("[BattleCombatTag] v1.0 starting!"));
		assertTrue(new File("plugins/BattleCombatTag/config.yml").exists());
		assertEquals(10, ConfigController.getTime());
		assertTrue(new File("plugins/BattleCombatTag/loggedplayers.yml").exists());
		assertTrue(server.getCommand("ct").getExecutor() instanceof CombatTagExecutor);
	}

	@Test
	void noRegionListenerWithoutRegionPlugins() throws Exception {
		start(true);
		server.run("hit A V");
		assertFalse(server.run("enter V").isCancelled());
		// A null velocity means setVelocity was never called.
		assertNull(server.player("V").velocity);
	}
}
