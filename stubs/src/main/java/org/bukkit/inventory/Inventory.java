// Stand-in for Bukkit's Inventory: the items a player holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack item) {
		items.add(item);
	}

	public ItemStack[] getContents() {
		return items.toArray(new ItemStack[0]);
	}

	public void clear() {
		items.clear();
	}
}
