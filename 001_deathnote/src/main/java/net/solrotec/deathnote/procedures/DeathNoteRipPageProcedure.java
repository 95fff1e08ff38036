/*
 * Moves the selected page of the held note into a new page item. The page's write count and its 30
 * victim names are copied onto the new stack and cleared on the note. The note is then put back
 * into the hand it was read from, and the page is given to the player.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathNoteRipPageProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack deathNoteResult = ItemStack.f_41583_;
		ItemStack pageResult = ItemStack.f_41583_;
		double counter = 0;
		// Uses the main-hand stack when it is the note item, otherwise whatever is in the off
		// hand; the same test is repeated below to put it back.
		deathNoteResult = (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()
				? (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21206_() : ItemStack.f_41583_);
		pageResult = new ItemStack(DeathnoteModItems.DEATHNOTE_PAGE.get());
		pageResult.m_41784_().m_128347_("selected.page", deathNoteResult.m_41784_().m_128459_("selected.page"));
		// Page numbers are stored as doubles and formatted with no fraction digits, so selected
		// page 2.0 gives the key "written.on.page.2".
		pageResult.m_41784_().m_128347_("written.on.page" + "." + new DecimalFormat("##").format(deathNoteResult.m_41784_().m_128459_("selected.page")),
				deathNoteResult.m_41784_().m_128459_("written.on.page" + "." + new DecimalFormat("##").format(deathNoteResult.m_41784_().m_128459_("selected.page"))));
		deathNoteResult.m_41784_().m_128347_("written.on.page" + "." + new DecimalFormat("##").format(deathNoteResult.m_41784_().m_128459_("selected.page")), 0);
		counter = 1;
		// Slots run 1 to 30, matching the per-page cap checked when writing. For page 2 the keys
		// are "victim.2.1" through "victim.2.30", and each slot on the note is set to an empty
		// string after copying.
		for (int index0 = 0; index0 < 30; index0++) {
			pageResult.m_41784_().m_128359_(
					"victim" + "." + new DecimalFormat("##").format(deathNoteResult.m_41784_().m_128459_("selected.page")) + "." + new DecimalFormat("##").format(counter),
					deathNoteResult.m_41784_().m_128461_("victim" + "." + new DecimalFormat("##").format(deathNoteResult.m_41784_().m_128459_("selected.page")) + "."
							+ new DecimalFormat("##").format(counter)));
			deathNoteResult.m_41784_()
					.m_128359_("victim" + "." + new DecimalFormat("##").format(deathNoteResult.m_41784_().m_128459_("selected.page")) + "." + new DecimalFormat("##").format(counter), "");
			counter = (counter + 1);
		}
		if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = deathNoteResult;
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			}
			if (entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		} else {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = deathNoteResult;
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
			}
			if (entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
		// Only players receive the page; for other living entities the note is still cleared, but
		// no page stack is handed out.
		if (entity instanceof Player _player) {
			ItemStack _setstack = pageResult;
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
	}
}
