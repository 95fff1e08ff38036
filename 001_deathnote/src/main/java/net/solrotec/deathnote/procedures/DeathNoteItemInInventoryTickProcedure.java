/*
 * Runs per stack: the first call sets default page tags once, guarded by the ".isSet" flag, and
 * every call lowers a positive "rip.cooldown" by one.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.item.ItemStack;

public class DeathNoteItemInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		if (!itemstack.m_41784_().m_128471_(".isSet")) {
			itemstack.m_41784_().m_128379_(".isSet", (true));
			itemstack.m_41784_().m_128347_("pages", 1);
			itemstack.m_41784_().m_128347_("selected.page", 1);
			itemstack.m_41784_().m_128347_("written.on.page.1", 0);
		}
		if (itemstack.m_41784_().m_128459_("rip.cooldown") > 0) {
			itemstack.m_41784_().m_128347_("rip.cooldown", (itemstack.m_41784_().m_128459_("rip.cooldown") - 1));
		}
	}
}
