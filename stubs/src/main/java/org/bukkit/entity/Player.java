// Stand-in for Bukkit's Player: the state the stand-in server's console lines set and print.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;

public class Player extends HumanEntity {

	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public Player killer;
	public double health = 20;
	public Vector velocity;
	private final Inventory inventory = new Inventory();

	public Player(String name) {
		super(name, new Location(new World("world"), 0, 64, 0));
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * Only stores and prints; on a real server health 0 kills the player and fires a death event.
	 */
	public void setHealth(double health) {
		this.health = health;
		System.out.println("[health] " + getName() + " " + health);
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		System.out.println("[velocity] " + getName() + " " + velocity);
	}
}
