/*
 * Adds the text from guistate "textin:target" as the next line on the current page of a held
 * DEATHNOTE. It then plays deathnote:write_sound, marks the nearest matching living entity with a
 * curse, and puts the changed stack back into the hand it came from. Page state lives in the
 * stack's m_41784_ compound: a double currentPage, a counter "page.<n>inputs" per page and lines
 * "page.<n>.line.<i>". DeathnoteButtonNextProcedure and DeathnoteButtonPreviousProcedure move
 * currentPage, which picks the page this writes to.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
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

public class DeathnoteButtonWriteProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Nothing happens unless a DEATHNOTE is in the main hand or the off hand, and non-living
		// entities always fail this check.
		if (!((entity instanceof LivingEntity _le ? _le.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()
				|| (entity instanceof LivingEntity _le ? _le.m_21206_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()))
			return;
		ItemStack usedDeathnote = ItemStack.f_41583_;
		String target = "";
		double currentPage = 0;
		// If both hands hold one, the main hand's stack is used, which matches the hand the
		// write-back below picks first.
		usedDeathnote = ((entity instanceof LivingEntity _le ? _le.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get())
				? (entity instanceof LivingEntity _le ? _le.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _le ? _le.m_21206_() : ItemStack.f_41583_);
		usedDeathnote = usedDeathnote.m_41777_();
		currentPage = usedDeathnote.m_41784_().m_128459_("currentPage");
		// A missing key gives an empty target, and the check below then skips the whole write.
		target = guistate.containsKey("textin:target") ? (String) guistate.get("textin:target") : "";
		// A page holds at most 39 written lines
		if (!(target + "").equals("") && (usedDeathnote.m_41784_().m_128459_("page." + new java.text.DecimalFormat("##").format(currentPage) + "inputs")) < 39) {
			// "##" prints whole numbers without decimals. On page 2 with 5 lines already written,
			// the key is "page.2.line.5" and the counter key is "page.2inputs", with no dot before
			// "inputs". Lines are numbered from 0, so the count also serves as the next free
			// index.
			usedDeathnote.m_41784_().m_128359_(
					"page." + new java.text.DecimalFormat("##").format(currentPage) + ".line." + new java.text.DecimalFormat("##").format(usedDeathnote.m_41784_().m_128459_("page." + new java.text.DecimalFormat("##").format(currentPage) + "inputs")),
					target);
			usedDeathnote.m_41784_().m_128347_("page." + new java.text.DecimalFormat("##").format(currentPage) + "inputs", ((usedDeathnote.m_41784_().m_128459_("page." + new java.text.DecimalFormat("##").format(currentPage) + "inputs")) + 1));
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The sound id is the one DeathnoteModSounds registers. Each branch plays it
					// at x, y, z at volume 1 and pitch 1.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// Curse the nearest living entity whose name matches and that is not cursed yet
				final Vec3 _center = entity.m_20182_();
				// The box reaches 4999.5 blocks each way from the writer and is sorted by m_20238_
				// from _center, nearest first. The writer is inside the box too, so writing its
				// own name can mark the writer.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4999.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// An exact match on the display name string is needed. Matches that are not
					// living or already carry a nonzero deathnoteCurse are passed over, and the
					// search goes on to the next nearest.
					if ((entityiterator.m_5446_().getString()).equals(target)) {
						if (entityiterator instanceof LivingEntity && (entityiterator.getPersistentData().m_128459_("deathnoteCurse")) == 0) {
							{
								Entity _ent = entityiterator;
								// The mark is the value 80 plus the writer's m_20149_ string under
								// curseGiver. The break below limits each write to one entity.
								_ent.getPersistentData().m_128347_("deathnoteCurse", 80);
								{
									String _name = "curseGiver";
									String _value = entity.m_20149_();
									_ent.getPersistentData().m_128359_(_name, _value);
								}
							}
							break;
						}
					}
				}
			}
			// The main hand is checked again so the result goes back into the hand it came from,
			// as a single stack.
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
}
