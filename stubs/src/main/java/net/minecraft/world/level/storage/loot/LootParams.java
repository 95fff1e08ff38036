// Stand-in for Minecraft's LootParams: what a loot roll is made in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
	public final ServerLevel level;

	private LootParams(ServerLevel level) {
		this.level = level;
	}

	public static class Builder {
		private final ServerLevel level;

		public Builder(ServerLevel level) {
			this.level = level;
		}

		/**
		 * Ignores the set; Minecraft checks required parameters.
		 */
		public LootParams m_287235_(LootContextParamSet params) {
			return new LootParams(level);
		}
	}
}
