// Stand-in for Minecraft's GameRenderer: keeps the item whose activation it shows.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
	public ItemStack activatedItem = ItemStack.f_41583_;

	public void m_109113_(ItemStack stack) {
		activatedItem = stack;
	}
}
