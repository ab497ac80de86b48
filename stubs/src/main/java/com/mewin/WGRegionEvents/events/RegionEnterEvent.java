// Stand-in for WGRegionEvents' RegionEnterEvent: fired by the stand-in server's `enter P`.
package com.mewin.WGRegionEvents.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class RegionEnterEvent extends PlayerEvent {

	public RegionEnterEvent(Player player) {
		super(player);
	}
}
