/*
 * Advances the held note's "selected.page" tag by one and puts the stack back into the hand it
 * came from, marking a player's inventory changed. No upper limit is checked here, so the page
 * number can grow past the "pages" count.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathnoteNextPageProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack deathnoteResult = ItemStack.f_41583_;
		// The main hand wins if it holds the note; otherwise the off-hand stack is used.
		deathnoteResult = (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()
				? (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21206_() : ItemStack.f_41583_);
		deathnoteResult.m_41784_().m_128347_("selected.page", (deathnoteResult.m_41784_().m_128459_("selected.page") + 1));
		// This is the same main-hand test as above, so the stack goes back to the hand it was read
		// from, with its count set to 1.
		if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = deathnoteResult;
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			}
			if (entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		} else {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = deathnoteResult;
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
			}
			if (entity instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
	}
}
