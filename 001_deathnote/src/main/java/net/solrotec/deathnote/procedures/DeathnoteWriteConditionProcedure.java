/*
 * Decides whether the death note can take another name. It picks the DEATHNOTE stack the same way
 * DeathnoteUseProcedure does and returns true while the selected page holds fewer than 30 names. A
 * null entity gives false.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathnoteWriteConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack deathnote = ItemStack.f_41583_;
		deathnote = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get() ? (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_));
		// For example, selected.page 4 with "written.on.page.4" at 29 returns true, and at 30
		// returns false.
		if (deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page"))) < 30) {
			return (true);
		}
		return (false);
	}
}
