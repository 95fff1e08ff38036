package net.solrotec.deathnote.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.init.DeathnoteModItems;

/**
 * Tick handler for the map item.
 */
public class DeathnoteMapItemInventoryTickProcedure {

	public static void execute(LevelAccessor world, double x, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Consume the map once the holder is within 8 blocks of its marked spot
		if ((itemstack.m_41784_().m_128471_("generated") == true)
				&& (new Vec3(x, 0, z).m_82554_(new Vec3((itemstack.m_41784_().m_128459_("mid.x")), 0, (itemstack.m_41784_().m_128459_("mid.z"))))) <= 8) {
			// The 5 experience levels are given 10 server ticks later, and only from players.
			DeathnoteMod.queueServerWork(10, () -> {
				if (entity instanceof Player _player)
					_player.m_6756_(5);
			});
			// The item activation animation runs only on the client.
			if (world.m_5776_()) {
				Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get()));
			}
			// Shrinks the stack by 1 on both sides.
			itemstack.m_41774_(1);
		}
	}
}
