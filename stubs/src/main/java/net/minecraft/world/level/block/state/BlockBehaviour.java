// Stand-in for Minecraft's BlockBehaviour: a block's properties (its map colour, and whether it occludes).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
	public final Properties properties;

	public BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		public MapColor mapColor = MapColor.NONE;
		public boolean occludes = true;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties mapColor(MapColor mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public Properties noOcclusion() {
			this.occludes = false;
			return this;
		}
	}
}
