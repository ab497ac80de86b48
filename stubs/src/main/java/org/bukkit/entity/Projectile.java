// Stand-in for Bukkit's Projectile: an arrow leaving its shooter's place.
package org.bukkit.entity;

public class Projectile extends Entity {

	private final LivingEntity shooter;

	public Projectile(LivingEntity shooter) {
		super("Arrow", shooter.getLocation());
		this.shooter = shooter;
	}

	@Override
	public EntityType getType() {
		return EntityType.ARROW;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
