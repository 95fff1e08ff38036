/*
 * A menu with no slots and no state for the map screen: it ignores the inventory and the buffer,
 * stays valid for every player, and m_7648_ returns ItemStack.f_41583_ for every index.
 */
package net.solrotec.deathnote.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModMenus;

public class MapGuiMenu extends AbstractContainerMenu {
	public MapGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DeathnoteModMenus.MAP_GUI.get(), id);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
