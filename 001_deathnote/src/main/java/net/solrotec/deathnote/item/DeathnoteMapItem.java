/*
 * An item whose inventory tick, after the default behaviour, passes the world, two position values
 * read from the holding entity, the entity itself and the stack to
 * `DeathnoteMapItemInventoryTickProcedure`.
 */
package net.solrotec.deathnote.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.solrotec.deathnote.procedures.DeathnoteMapItemInventoryTickProcedure;

public class DeathnoteMapItem extends Item {
	public DeathnoteMapItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		DeathnoteMapItemInventoryTickProcedure.execute(world, entity.m_20185_(), entity.m_20189_(), entity, itemstack);
	}
}
