/*
 * When the typed target text is longer than 35 characters, replaces it in the player's screen with
 * its first 35 characters through DeathnoteModMenus.setText.
 */
package net.solrotec.deathnote.procedures;

import java.util.HashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.deathnote.init.DeathnoteModMenus;

public class DeathnoteGuiTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		if ((guistate.containsKey("textin:target") ? ((String) guistate.get("textin:target")) : "").length() > 35) {
			// Only a ServerPlayer on a non-client level triggers the update; on the client nothing
			// happens.
			if (entity instanceof ServerPlayer _serverPlayer && !world.m_5776_())
				DeathnoteModMenus.setText("target", (guistate.containsKey("textin:target") ? ((String) guistate.get("textin:target")) : "").substring(0, 35), _serverPlayer);
		}
	}
}
