/*
 * Handles a write action from the deathnote screen. It takes the deathnote from the main hand, or
 * else from the off-hand, and appends the typed name as the next line of the current page in the
 * stack's NBT. It then plays a write sound and marks the nearest living entity with that exact
 * name. The edited stack then replaces the one in the hand holding the deathnote. Nothing is
 * written, played or marked when the name is empty or the page already holds 40 lines.
 */
package net.solrotec.deathnote.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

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

public class DeathnoteButtonWriteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		ItemStack usedDeathnote = ItemStack.f_41583_;
		String target = "";
		double currentPage = 0;
		// The off-hand is used whenever the main hand lacks DEATHNOTE, even if the off-hand holds
		// something else.
		usedDeathnote = ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()
				? (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_)
				: (entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_)).m_41777_();
		currentPage = usedDeathnote.m_41784_().m_128459_("currentPage");
		// Reads the text the screen put under textin:target; a missing key gives an empty name,
		// which skips all the work below.
		target = guistate.containsKey("textin:target") ? ((String) guistate.get("textin:target")) : "";
		// The text field holds at most 35 characters
		if (target.length() > 35)
			target = target.substring(0, 35);
		// Each page holds at most 40 lines
		if (!target.equals("") && usedDeathnote.m_41784_().m_128459_("page." + new DecimalFormat("##").format(currentPage) + "inputs") <= 39) {
			// With currentPage 2 and a count of 5, DecimalFormat("##") yields "2" and "5". The
			// name then goes to key page.2.line.5, and the count under page.2inputs becomes 6.
			// Counts 0 through 39 pass the test above.
			usedDeathnote.m_41784_().m_128359_("page." + new DecimalFormat("##").format(currentPage) + ".line."
					+ new DecimalFormat("##").format(usedDeathnote.m_41784_().m_128459_("page." + new DecimalFormat("##").format(currentPage) + "inputs")), target);
			usedDeathnote.m_41784_().m_128347_("page." + new DecimalFormat("##").format(currentPage) + "inputs",
					(usedDeathnote.m_41784_().m_128459_("page." + new DecimalFormat("##").format(currentPage) + "inputs") + 1));
			if (world instanceof Level _level) {
				// On the server the sound is played with null as the first argument; on the client
				// it plays locally at the same spot.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("deathnote:write_sound")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			{
				// Curse the nearest living entity whose name matches the written line and is not cursed yet
				final Vec3 _center = entity.m_20182_();
				// The box reaches 4999.5 blocks each way from the writer, and results are sorted
				// by squared distance, so the closest match wins.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4999.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The name must equal the trimmed text exactly. Entities whose deathnoteCurse
					// is already nonzero are skipped, so writing the same name again marks the
					// next-closest match.
					if (entityiterator.m_5446_().getString().equals(target) && entityiterator instanceof LivingEntity && (entityiterator.getPersistentData().m_128459_("deathnoteCurse")) == 0) {
						entityiterator.getPersistentData().m_128347_("deathnoteCurse", 80);
						// Stores the writer's string id under curseGiver, next to the 80 set
						// above.
						entityiterator.getPersistentData().m_128359_("curseGiver", entity.m_20149_());
						break;
					}
				}
			}
			// The hand test is repeated so the edited stack, with its count set to 1, is written
			// back into whichever hand holds the deathnote.
			if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
				if (entity instanceof LivingEntity _ent) {
					ItemStack _setstack = usedDeathnote.m_41777_();
					_setstack.m_41764_(1);
					_ent.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_ent instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if ((entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE.get()) {
				if (entity instanceof LivingEntity _ent) {
					ItemStack _setstack = usedDeathnote.m_41777_();
					_setstack.m_41764_(1);
					_ent.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_ent instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		}
	}
}
