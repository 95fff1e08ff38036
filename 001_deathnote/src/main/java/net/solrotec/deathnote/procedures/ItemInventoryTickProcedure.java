/*
 * When the stack's item is DEATHNOTE_OPEN, calls m_41774_ with 1 on it; stacks of any other item
 * are left untouched.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class ItemInventoryTickProcedure {
public static void execute(ItemStack itemstack) {
if (itemstack.m_41720_() == DeathnoteModItems.DEATHNOTE_OPEN.get())
itemstack.m_41774_(1);
}
}
