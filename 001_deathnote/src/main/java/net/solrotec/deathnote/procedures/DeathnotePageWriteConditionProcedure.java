/*
 * Returns true when the held page (main hand if it is a page item, else off hand) has fewer than
 * 30 names on its selected page; a null entity gives false.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathnotePageWriteConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack pageResult = ItemStack.f_41583_;
		pageResult = (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE_PAGE.get()
				? (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21206_() : ItemStack.f_41583_);
		// Missing tags read as 0, so a fresh page with no "selected.page" checks the key
		// "written.on.page.0" and passes.
		if (pageResult.m_41784_().m_128459_("written.on.page" + "." + new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("selected.page"))) < 30) {
			return (true);
		}
		return false;
	}
}
