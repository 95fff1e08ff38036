/*
 * Moves the held DEATHNOTE one page forward by adding 1 to the double currentPage in the stack's
 * compound. The changed copy goes back into the hand it was taken from, using the same hand choice
 * as DeathnoteButtonWriteProcedure, so the next write lands on the new page.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathnoteButtonNextProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack usedDeathnote = ItemStack.f_41583_;
		// Prefer the main hand, fall back to the off hand
		usedDeathnote = ((entity instanceof LivingEntity _le ? _le.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get())
				? (entity instanceof LivingEntity _le ? _le.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _le ? _le.m_21206_() : ItemStack.f_41583_);
		// The change is made on a copy, and the copy only takes effect when it is put back into a
		// hand below.
		usedDeathnote = usedDeathnote.m_41777_();
		// There is no upper bound, and a page with no lines has a missing "page.<n>inputs" counter
		// that the write procedure reads as 0. From page 3 this gives page 4.
		usedDeathnote.m_41784_().m_128347_("currentPage", ((usedDeathnote.m_41784_().m_128459_("currentPage")) + 1));
		if ((entity instanceof LivingEntity _le ? _le.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = usedDeathnote.m_41777_();
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		} else if ((entity instanceof LivingEntity _le ? _le.m_21206_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = usedDeathnote.m_41777_();
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
	}
}
