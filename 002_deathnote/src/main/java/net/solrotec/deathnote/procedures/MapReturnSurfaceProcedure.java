/*
 * Decides whether the block at a position stops a downward column scan: true when its state passes
 * m_60815_, when the block is a LiquidBlock, or when it has the minecraft:leaves tag, and false
 * otherwise.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;

public class MapReturnSurfaceProcedure {

	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		double posZ = 0;
		double posX = 0;
		double posY = 0;
		boolean returnLogic = false;
		posX = x;
		posY = y;
		posZ = z;
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60815_()) {
			returnLogic = true;
		}
		// Water and lava columns stop at the liquid top.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60734_() instanceof LiquidBlock) {
			returnLogic = true;
		}
		// Each check can only set true, so their order never changes the result.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			returnLogic = true;
		}
		return returnLogic;
	}
}
