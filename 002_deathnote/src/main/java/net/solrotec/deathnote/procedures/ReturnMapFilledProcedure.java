/*
 * Gives 1 for a stack whose "generated" flag is true, otherwise 0.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.item.ItemStack;

public class ReturnMapFilledProcedure {

	public static double execute(ItemStack itemstack) {
		if (itemstack.m_41784_().m_128471_("generated") == true) {
			return 1;
		}
		return 0;
	}
}
