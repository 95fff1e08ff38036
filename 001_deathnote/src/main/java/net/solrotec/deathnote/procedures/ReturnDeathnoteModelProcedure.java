/*
 * Returns the stack's "model" NBT number, which DeathnoteModItems feeds to the deathnote_model
 * item property.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.item.ItemStack;

public class ReturnDeathnoteModelProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("model");
	}
}
