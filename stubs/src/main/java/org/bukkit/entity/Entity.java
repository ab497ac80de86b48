// Stand-in for Bukkit's Entity: a named sender with a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public abstract class Entity extends CommandSender {

	private final Location location;

	public Entity(String name, Location location) {
		super(name);
		this.location = location;
	}

	public abstract EntityType getType();

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
