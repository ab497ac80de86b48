/*
 * Cancels any region entry by a tagged player, warns them and pushes them back against their
 * facing direction at 1.1 times its unit length.
 */
package com.aldalio.combattag;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class WorldListener implements Listener {
	@EventHandler
	public void onRegionEnter(RegionEnterEvent event) {
		Player p = event.getPlayer();

		if (HandleTag.contains(p)) {
			event.setCancelled(true);
			p.sendMessage(ChatColor.GOLD + "[CombatTag] " + ChatColor.RED
					+ "You are not allowed to return to a no-pvp area while tagged");
			p.setVelocity(p.getLocation().getDirection().normalize()
					.multiply(-1.1));
		}
	}
}
