// Stand-in for Bukkit's HumanEntity.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Empty; Bukkit's HumanEntity has getInventory.
 */
public abstract class HumanEntity extends LivingEntity {

	public HumanEntity(String name, Location location) {
		super(name, location);
	}
}
