package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

/**
 * Returns entry 9 of the selected page from a held DEATHNOTE's tag, or "" when no entity is
 * given.
 */
public class ReturnVictim9Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		ItemStack book = ItemStack.f_41583_;
		// The first stack is used only if it is a DEATHNOTE; otherwise the second is used without
		// checking.
		book = (((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get())
				? (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_));
		// "##" prints the page number without decimals, so a page of 5.0 builds the key
		// "victim.5.9".
		return ((book).m_41784_().m_128461_(("victim." + (new DecimalFormat("##")).format((book).m_41784_().m_128459_("selected.page"))) + ".9"));
	}
}
