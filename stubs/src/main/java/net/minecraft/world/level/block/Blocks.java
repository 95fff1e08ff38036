// Stand-in for Minecraft's Blocks: the blocks the mod names, and a few a host's terrain is made of.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;

public class Blocks {
	public static final BooleanProperty WATERLOGGED = new BooleanProperty("waterlogged");
	public static final Block AIR = new Block(Properties.m_284310_().noOcclusion());
	public static final Block STONE = new Block(Properties.m_284310_().mapColor(MapColor.STONE));
	public static final Block GRASS_BLOCK = new Block(Properties.m_284310_().mapColor(MapColor.GRASS));
	/**
	 * No state properties, unlike Minecraft's leaves (distance, persistent, waterlogged).
	 */
	public static final Block OAK_LEAVES = new Block(Properties.m_284310_().mapColor(MapColor.PLANT).noOcclusion()).tag("minecraft:leaves").tag("minecraft:foliage");
	/**
	 * Only waterlogged, where Minecraft's fence also has its four side connections.
	 */
	public static final Block OAK_FENCE = new Block(Properties.m_284310_().mapColor(MapColor.WOOD).noOcclusion(), WATERLOGGED);
	public static final Block f_49990_ = new LiquidBlock(Properties.m_284310_().mapColor(MapColor.WATER).noOcclusion());
	public static final Block f_50087_ = new Block(Properties.m_284310_().mapColor(MapColor.WOOD).noOcclusion()) {
		@Override
		public BlockEntity newBlockEntity(BlockPos pos) {
			return new BlockEntity(pos, 27);
		}
	};
}
