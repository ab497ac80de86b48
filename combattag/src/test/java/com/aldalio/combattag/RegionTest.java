/*
 * Checks that a tagged player's entry into a region is cancelled and pushes them back against
 * their facing, while untagged entry passes.
 */
package com.aldalio.combattag;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** A server with WorldEdit, WorldGuard and WGRegionEvents: a JVM of its own, for PluginLoader. */
class RegionTest extends ServerTest {

	@Test
	void taggedPlayerIsThrownBackFromNoPvpRegion() throws Exception {
		start(true, "WorldEdit", "WorldGuard", "WGRegionEvents");
		assertFalse(server.run("enter V").isCancelled());
		server.run("hit A V");
		// Yaw 90 faces (-1, 0, 0), so the push is +x. Pitch 90 faces down, so the push is upward.
		server.run("look V 90 0");
		assertTrue(server.run("enter V").isCancelled());
		assertEquals("[CombatTag] You are not allowed to return to a no-pvp area while tagged", last("V"));
		assertEquals("1.1,0.0,0.0", server.player("V").velocity.toString());
		server.run("look V 0 90");
		server.run("enter V");
		assertEquals("0.0,1.1,0.0", server.player("V").velocity.toString());
	}
}
