/*
 * Records a name typed into the victim box. It finds the first entity in a huge box around (x, y,
 * z) whose m_5446_ string matches that name, ignoring case, and gives it a "deathnote:death_timer"
 * of 100 in its persistent data. It then plays the write sound, adds the name to the selected page
 * of the held death note, and puts the note back in the hand it came from. A page holds up to 30
 * names, and a full page sends the entry to the next page. The "selected.page",
 * "written.on.page.<n>" and "victim.<page>.<n>" keys are the ones the write-condition and
 * ReturnPageVictim procedures read.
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

public class DeathnoteUseProcedure {
	/**
	 * guistate maps widget keys to screen widgets. Only "text:victim" is read, and it is cast to
	 * EditBox, so any other type under that key throws ClassCastException.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		ItemStack deathnote = ItemStack.f_41583_;
		double DeathTimer = 0;
		// Takes the m_21205_ stack if its item is DEATHNOTE, otherwise the m_21206_ stack whatever
		// it holds; the same test later picks which hand receives the stack.
		deathnote = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get() ? (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_));
		// An absent or empty victim box makes the whole call do nothing. A name that matches no
		// entity still plays the sound and is still written to the page.
		if (!((guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : "")).equals("")) {
			DeathTimer = 100;
			{
				Vec3 _center = new Vec3(x, y, z);
				// The box is the point inflated by 499999.5 on every side, and the hits are sorted
				// ascending by m_20238_ against the center, so when several entities share a name
				// the earliest in that order wins.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(499999.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// The match is whole-string and case-insensitive, so a box text of "steve"
					// matches "Steve"; break leaves only that one entity timed.
					if (entityiterator.m_5446_().getString().toLowerCase().equals(((guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : "")).toLowerCase())) {
						entityiterator.getPersistentData().m_128347_("deathnote:death_timer", DeathTimer);
						break;
					}
				}
			}
			// The same "deathnote:write_sound" in NEUTRAL is played through m_5594_ when m_5776_
			// is false and through m_7785_ when it is true.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 0.75F, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 0.75F, 1, false);
				}
			}
			// DecimalFormat("##") prints the page with no fraction digits, so selected.page 2.0
			// gives "written.on.page.2". Below 30 the count goes up first and the name is stored
			// under the new count: with 5 names on page 2 the count becomes 6 and the key is
			// "victim.2.6", so entries start at 1.
			if (deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page"))) < 30) {
				deathnote.m_41784_().m_128347_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")),
						(deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page"))) + 1));
				deathnote.m_41784_().m_128359_(
						"victim." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")) + "."
								+ new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")))),
						(guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : ""));
			} else {
				// On a full page, pages and selected.page both go up by one (for example 2 to 3)
				// before the count and name are written, so a new page whose count held 0 gets
				// "victim.3.1".
				deathnote.m_41784_().m_128347_("pages", (deathnote.m_41784_().m_128459_("pages") + 1));
				deathnote.m_41784_().m_128347_("selected.page", (deathnote.m_41784_().m_128459_("selected.page") + 1));
				deathnote.m_41784_().m_128347_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")),
						(deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page"))) + 1));
				deathnote.m_41784_().m_128359_(
						"victim." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")) + "."
								+ new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("written.on.page." + new DecimalFormat("##").format(deathnote.m_41784_().m_128459_("selected.page")))),
						(guistate.containsKey("text:victim") ? ((EditBox) guistate.get("text:victim")).m_94155_() : ""));
			}
			// This repeats the selection test, so the edited stack goes back to its source hand.
			// m_41764_ is passed 1 before the set, and only Player entities then get m_6596_ on
			// their m_150109_ result.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = (deathnote);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = (deathnote);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		}
	}
}
