/*
 * Enforces combat tagging through Bukkit events, sharing the HandleTag timer map and a set of
 * players already warned about teleporting. Player-on-player damage, direct or from a player's
 * projectile, tags the defender. While a player is tagged, listed commands and, if configured,
 * teleports are cancelled. Quitting while tagged drops the inventory, kills the player and records
 * the name in LogoutController, so the next login sends the death message and clears it.
 * Respawning clears the dying player's tag, and a kill ends the killer's active tag.
 */
package com.aldalio.combattag;

import com.aldalio.combattag.controller.ConfigController;
import com.aldalio.combattag.controller.LogoutController;
import com.aldalio.combattag.util.ChatEditor;

import java.io.IOException;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PluginListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDamage(EntityDamageByEntityEvent event)
			throws IOException, InvalidConfigurationException {
		if (ConfigController.getOffWorlds().contains(
				event.getDamager().getWorld().getName())) {
			return;
		}
		// At HIGHEST priority this runs after lower-priority handlers, so damage they cancelled
		// never tags anyone.
		if (event.isCancelled()) {
			return;
		}
		Projectile projectile = null;

		boolean fromProjectile = false;
		// For projectile damage to a player the damager is the projectile, so its shooter must be
		// a player for the hit to count as PvP.
		if (event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE
				&& event.getEntityType() == EntityType.PLAYER) {
			projectile = (Projectile) event.getDamager();
			if (projectile.getShooter() instanceof Player && projectile != null) {
				fromProjectile = true;
			}
		}
		if (event.getEntityType() == EntityType.PLAYER || fromProjectile) {
			if (event.getDamager().getType() == EntityType.PLAYER
					|| fromProjectile) {

				HumanEntity attackerentity;
				if (fromProjectile) {
					attackerentity = (HumanEntity) projectile.getShooter();
				} else {
					attackerentity = (HumanEntity) event.getDamager();
				}
				HumanEntity defenderentity = (HumanEntity) event.getEntity();

				// The identity check drops self-hits such as a player's own arrow. Only the
				// defender is tagged; the attacker's timer is left as it is.
				if (attackerentity != defenderentity
						&& attackerentity instanceof Player
						&& defenderentity instanceof Player) {

					Player attacker = (Player) attackerentity;
					Player defender = (Player) defenderentity;

					// Ops holding the override permission are never tagged
					if (defender.isOp()
							&& defender.hasPermission("combattag.override")) {

					} else {
						HandleTag.Notice(attacker, defender);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerLogout(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		String player = p.getName();
		if (!HandleTag.timer.containsKey(player)) {
			return;
		}
		// Quitting after the tag has expired has no effect, and the stale entry stays in the map.
		if (!(System.currentTimeMillis() - HandleTag.timer.get(player) < ConfigController
				.getTime() * 1000)) {
			return;
		}
		{
			Inventory i = p.getInventory();
			ItemStack[] items = i.getContents();
			Location l = p.getLocation();
			if (items != null) {
				for (ItemStack it : items) {
					if (it != null) {
						l.getWorld().dropItem(l, it);
					}
				}
				// The inventory is cleared after dropping so the player does not keep the stacks
				// that were dropped.
				i.clear();
			}
		}
		p.setHealth(0);

		HandleTag.timer.remove(event.getPlayer().getName());
		if (ConfigController.isBroadcasting()) {
			Bukkit.broadcastMessage(ChatEditor.colorChat(ConfigController
					.getBroadcast(p)));
		}
		// The name is saved so onPlayerLogin can send the death message at the next login.
		LogoutController.addName(p.getName());
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		String player = p.getName();
		if (!HandleTag.timer.containsKey(player)) {
			return;
		}
		{
			if (!(System.currentTimeMillis() - HandleTag.timer.get(player) < ConfigController
					.getTime() * 1000)) {
				return;
			}

			for (String s : ConfigController.blockedCommands()) {
				s = s.toLowerCase();
				// Matching is a case-insensitive prefix test: with the blocked entry home, both
				// /Home set and /homes are cancelled.
				if (event.getMessage().toLowerCase().startsWith("/" + s)) {
					p.sendMessage(ChatColor.GOLD + "[CombatTag] "
							+ ChatColor.RED
							+ "You can't use that command while in combat.");
					event.setCancelled(true);
					return;
				}
			}

			return;
		}
	}

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent event) {
		Player p = event.getPlayer();
		// The name leaves the list only when the message is sent, so with death messages disabled
		// it stays listed.
		if (LogoutController.getList().contains(p.getName())
				&& ConfigController.isSendingDeathMessages()) {
			p.sendMessage(ChatEditor.colorChat(ConfigController
					.getDeathMessage()));
			LogoutController.removeName(p.getName());
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity instanceof Player) {
			Player killed = (Player) entity;
			Player killer = killed.getKiller();
			try {
				if (killer instanceof Player) {
					String k = killed.getKiller().getName();
					// A kill ends the killer's active tag. An expired entry is left in place, and
					// any exception while reading the killer just ends the handler.
					if (HandleTag.timer.containsKey(k)) {
						if (!(System.currentTimeMillis() - HandleTag.timer
								.get(k) < ConfigController.getTime() * 1000)) {
							return;
						}
						HandleTag.timer.remove(k);
					}
				}
			} catch (Exception e) {
				return;
			}
		}
	}

	/**
	 * Players already told they cannot teleport during their current tag; reset removes them when
	 * a tag starts or ends.
	 */
	private static HashSet<Player> teleported = new HashSet<Player>();

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		if (ConfigController.noTeleport()) {
			// Every teleport of a tagged player is cancelled whatever its cause, but the message
			// goes out only once per tag.
			if (HandleTag.contains(event.getPlayer())) {
				event.setCancelled(true);
				if (!teleported.contains(event.getPlayer())) {
					teleported.add(event.getPlayer());
					event.getPlayer().sendMessage(
							ChatColor.RED
									+ "You can not teleport while in combat.");
				}
			}
		}
	}

	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent event) {
		if (HandleTag.contains(event.getPlayer())) {
			HandleTag.remove(event.getPlayer());
		}
	}

	public static void reset(Player p) {
		teleported.remove(p);
	}
}
