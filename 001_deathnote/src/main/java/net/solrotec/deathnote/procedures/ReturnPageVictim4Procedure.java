package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class ReturnPageVictim4Procedure {
	/**
	 * Returns the name in slot 4 of the selected page, read from a death note page item in the
	 * main hand or else the off hand.
	 */
	public static String execute(Entity entity) {
		// A null entity yields an empty string, so a caller showing the slot text gets a blank
		// instead of a failure.
		if (entity == null)
			return "";
		ItemStack deathnote = ItemStack.f_41583_;
		// The off-hand stack is used without checking its item. With page 2 selected, this reads
		// the key victim.2.4.
		deathnote = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE_PAGE.get() ? (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_));
		// The page number is formatted without decimals so the key matches what the write step
		// stored.
		return ((deathnote.m_41784_().m_128461_("victim." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")) + ".4")));
	}
}
