/*
 * For a non-null entity this returns the opposite of DeathnoteWriteConditionProcedure: true once
 * the selected page's "written.on.page.<page>" count reaches 30, false below that. A null entity
 * gives false here too, so on null the two procedures agree.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathnoteWriteReverseConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack deathnote = ItemStack.f_41583_;
		deathnote = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get() ? (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_));
		// For example, a count of 30 skips this branch and returns true, and a count of 12 returns
		// false.
		if (deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page"))) < 30) {
			return (false);
		}
		return (true);
	}
}
