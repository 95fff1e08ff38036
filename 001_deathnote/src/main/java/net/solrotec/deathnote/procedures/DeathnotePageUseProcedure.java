/*
 * Writes the name typed in the screen's "text:victim" box onto the held page, up to 30 names per
 * page, then marks the nearest entity with that name and plays a write sound. The page stack is
 * taken from the main hand if it is a page item, else from the off hand, and is written back to
 * the same hand afterwards. Nothing happens when the box is missing or empty.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.deathnote.init.DeathnoteModItems;

public class DeathnotePageUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		ItemStack pageResult = ItemStack.f_41583_;
		pageResult = (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE_PAGE.get()
				? (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21206_() : ItemStack.f_41583_);
		if (!(guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : "").equals("")) {
			// The count for the selected page is read before it is incremented, so a page at 29
			// accepts one more name and stops at 30.
			if (pageResult.m_41784_().m_128459_("written.on.page" + "." + new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("selected.page"))) < 30) {
				// The count is raised first and then used as the slot number: count 0 on page 1
				// becomes 1, and the name goes to "victim.1.1".
				pageResult.m_41784_().m_128347_(
						"written.on.page" + "." + new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("selected.page")),
						pageResult.m_41784_().m_128459_("written.on.page" + "." + new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("selected.page"))) + 1);
				pageResult.m_41784_().m_128359_(
						"victim" + "." + new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("selected.page")) + "."
								+ new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("written.on.page" + "." + new DecimalFormat("##").format(pageResult.m_41784_().m_128459_("selected.page")))),
						(guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : ""));
				{
					// Mark the nearest entity whose name matches the written one
					Vec3 _center = new Vec3(x, y, z);
					// Searches a box reaching 127.5 blocks from (x, y, z) on each axis and sorts
					// the hits by squared distance, so the first match is the closest.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(127.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Names are compared case-insensitively against the display name; because
						// of the break, only the first and nearest match gets the 150 timer.
						if (entityiterator.m_5446_().getString().toLowerCase().equals((guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : "").toLowerCase())) {
							entityiterator.getPersistentData().m_128347_("deathnote:death_timer", 150);
							break;
						}
					}
				}
				if (world instanceof Level _level) {
					// On the server the sound is broadcast with no excluded player; on the client
					// it is only played locally.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 0.75F, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 0.75F, 1, false);
					}
				}
			}
			// This runs whenever the box is non-empty, even when the page was full and nothing was
			// written.
			if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE_PAGE.get()) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = pageResult;
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				}
				if (entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			} else {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = pageResult;
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				}
				if (entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
	}
}
