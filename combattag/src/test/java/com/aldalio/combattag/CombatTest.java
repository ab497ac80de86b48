/*
 * Drives the plug-in through Server.run lines such as hit, quit, cmd and tp, then checks players'
 * messages, cancelled events and player state. Each test starts with a default config.yml, whose
 * tag time is 10 seconds, and an empty HandleTag.timer. told gives the raw message list; last
 * strips colour codes.
 */
package com.aldalio.combattag;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.aldalio.combattag.controller.LogoutController;

class CombatTest extends ServerTest {

	static final String NOT_TAGGED = "[CombatTag] You are not tagged for combat.";

	@BeforeEach
	void start() throws Exception {
		start(true);
	}

	@Test
	void hitTagsOnceWithinTagtime() {
		server.run("hit A V");
		assertEquals("[CombatTag] You have tagged V.", last("A"));
		assertTrue(last("V").startsWith("[CombatTag] You have been tagged by A."));
		// A repeat hit within the tag time sends nobody anything new.
		server.run("hit A V");
		assertEquals(1, told("A").size());
		assertEquals(1, told("V").size());
	}

	@Test
	void exemptHitsTagNobody() {
		// None of these may tag: a self-hit, an already cancelled damage event, a hit on an op
		// holding combattag.override, and a hit from the world named creative.
		server.run("hit A A");
		EntityDamageByEntityEvent cancelled = new EntityDamageByEntityEvent(server.player("A"),
				server.player("V"), DamageCause.ENTITY_ATTACK);
		cancelled.setCancelled(true);
		server.getPluginManager().callEvent(cancelled);
		server.run("op O");
		server.run("perm O combattag.override");
		server.run("hit A O");
		server.run("world A creative");
		server.run("hit A V");
		assertTrue(HandleTag.timer.isEmpty());
		assertTrue(told("A").isEmpty());
	}

	@Test
	void arrowTagsTheShooter() {
		server.run("shoot A V");
		assertEquals("[CombatTag] You have tagged V.", last("A"));
		assertTrue(last("V").startsWith("[CombatTag] You have been tagged by A."));
	}

	@Test
	void combatLogoutKillsAndDropsItems() {
		server.run("give V DIAMOND 3");
		server.run("hit A V");
		server.run("quit V");
		Player v = server.player("V");
		// The three diamonds go to the world's drops. Console messages are kept raw, so the
		// broadcast keeps its § codes.
		assertEquals("[3 DIAMOND]", v.getWorld().drops.toString());
		assertEquals(0, v.getInventory().getContents().length);
		assertEquals(0, v.health);
		assertTrue(server.console.messages.contains("\u00a76V \u00a7clogged out in combat and was killed."));
		assertTrue(LogoutController.getList().contains("V"));
		server.run("quit B");
		assertEquals(20, server.player("B").health);
		assertFalse(LogoutController.getList().contains("B"));
	}

	@Test
	void deathMessageOnceAtNextLogin() {
		server.run("hit A V");
		server.run("quit V");
		server.run("join V");
		server.run("join V");
		assertEquals("You were killed for logging out in combat.", last("V"));
		// Only the tag notice and one death notice: the second join adds nothing.
		assertEquals(2, told("V").size());
		assertTrue(LogoutController.getList().isEmpty());
	}

	@Test
	void deathMessageSurvivesRestart() throws Exception {
		server.run("hit A V");
		server.run("quit V");
		// start(false) keeps the plug-in's files, so the logout survives the restart.
		server.disable();
		start(false);
		server.run("join V");
		assertEquals("You were killed for logging out in combat.", last("V"));
	}

	@Test
	void listedCommandsBlockedWhileTagged() {
		assertFalse(server.run("cmd V /spawn").isCancelled());
		server.run("hit A V");
		assertTrue(server.run("cmd V /spawn").isCancelled());
		assertEquals("[CombatTag] You can't use that command while in combat.", last("V"));
		assertFalse(server.run("cmd V /list").isCancelled());
	}

	@Test
	void expiredTagBlocksNothing() {
		// The tag is 11000 ms old against a tag time of 10 s (10000 ms), so it has expired and
		// blocks nothing.
		HandleTag.timer.put("V", System.currentTimeMillis() - 11000);
		assertFalse(server.run("cmd V /spawn").isCancelled());
		assertFalse(server.run("tp V").isCancelled());
		server.run("quit V");
		assertEquals(20, server.player("V").health);
	}

	@Test
	void ctTellsStatusAndHelp() {
		server.run("cmd V /ct");
		assertEquals(NOT_TAGGED, last("V"));
		server.run("hit A V");
		server.run("cmd V /ct");
		assertEquals("[CombatTag] You are tagged for combat. You will be untagged in 10 seconds.", last("V"));
		server.run("cmd V /ct help");
		assertEquals("/ct: Checks if you are tagged for combat", last("V"));
	}

	@Test
	void ctRefusesConsoleAndUnknownArguments() {
		// The console fails the inGame check. An argument no handler fits makes onCommand return
		// false, so the usage is sent.
		server.run("ct");
		assertEquals("[CombatTag] You need to be in game to use this command.",
				server.console.messages.get(0).replaceAll("\u00a7.", ""));
		server.run("cmd V /ct nonsense");
		assertEquals("/ct [help]", last("V"));
	}

	@Test
	void killEndsTheKillersTag() {
		server.run("hit V A");
		server.run("kill A V");
		server.run("cmd A /ct");
		assertEquals(NOT_TAGGED, last("A"));
	}

	@Test
	void teleportBlockedAndToldOnce() {
		server.run("hit A V");
		assertTrue(server.run("tp V").isCancelled());
		assertTrue(server.run("tp V").isCancelled());
		// Both teleports are blocked, but only one teleport notice follows the tag notice.
		assertEquals(2, told("V").size());
		assertFalse(server.run("tp A").isCancelled());
	}

	@Test
	void respawnClearsTagAndTeleportNotice() {
		server.run("hit A V");
		server.run("tp V");
		server.run("respawn V");
		assertFalse(server.run("tp V").isCancelled());
		server.run("hit A V");
		server.run("tp V");
		assertEquals("You can not teleport while in combat.", last("V"));
		// Respawn clears the tag and the notice state, so the new tag brings a second teleport
		// notice.
		assertEquals(4, told("V").size());
	}
}
