package net.solrotec.deathnote.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.item.DeathnoteItem;

/**
 * Runs when the note's screen closes. It resets the open timer and tags whichever hand holds a
 * DeathnoteItem with "geckoAnim" = "close". Both hands are checked, so a note in each hand gets
 * tagged.
 */
public class DeathNoteGuiThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Zeroed on close as well as on open, so no stale value carries over to the next opening.
		entity.getPersistentData().m_128347_(".dn_openTime", 0);
		if (((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof DeathnoteItem)) {
			(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "close");
		}
		if (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof DeathnoteItem)) {
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "close");
		}
	}
}
