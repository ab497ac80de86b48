// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Empty; Bukkit's LivingEntity has getKiller and setHealth.
 */
public abstract class LivingEntity extends Entity {

	public LivingEntity(String name, Location location) {
		super(name, location);
	}
}
