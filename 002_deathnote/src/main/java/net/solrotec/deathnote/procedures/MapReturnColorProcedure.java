/*
 * Computes the colour of one map pixel for the block at a position, as an opaque ARGB value held
 * in a double. It starts from a colour read from the block's state. That colour is replaced by one
 * from world.m_204166_ for waterlogged blocks, for blocks whose fluid-state block is
 * Blocks.f_49990_, and for blocks tagged minecraft:foliage; a later match overrides an earlier
 * one. Each channel is then given a small random offset and finally darkened.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MapReturnColorProcedure {

	public static double execute(LevelAccessor world, double x, double y, double z) {
		double posZ = 0;
		double posX = 0;
		double posY = 0;
		double returnColor = 0;
		boolean checked = false;
		posX = x;
		posY = y;
		posZ = z;
		returnColor = new Object() {
			public int get(LevelAccessor LevelAccessor1, BlockPos pos) {
				// OR-ing 0xff000000 sets full alpha, which also sets the sign bit, so the int is
				// negative; the (int) casts below turn the stored double back into exactly the
				// same bits.
				return 0xff000000 | LevelAccessor1.m_8055_(pos).m_284242_(LevelAccessor1, pos).f_283871_;
			}
		}.get(world, BlockPos.m_274561_(posX, posY, posZ));
		// Only a state with a boolean "waterlogged" property set to true takes this branch; a
		// block without that property fails the instanceof test.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60734_().m_49965_().m_61081_("waterlogged") instanceof BooleanProperty bl
				&& world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_61143_(bl) == true) {
			returnColor = 0xff000000 | world.m_204166_(BlockPos.m_274561_(posX, posY, posZ)).m_203334_().m_47560_();
			// Red and green move by a random amount between -5 and 5 and blue by -10 to 10, each
			// clamped to 0..255; a blue of 250 with +8 gives 255, not 258.
			returnColor = 0xff000000 | Math.min(
					Math.max(((int) returnColor >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0), 255)
					<< 16
					| Math.min(Math.max(((int) returnColor >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0), 255)
							<< 8
					| Math.min(Math.max(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), 0), 255);
			checked = true;
		}
		// This check is independent of the waterlogged one, so a position matching both is
		// recoloured here with fresh random offsets.
		if (world.m_6425_(BlockPos.m_274561_(posX, posY, posZ)).m_76188_().m_60734_() == Blocks.f_49990_) {
			returnColor = 0xff000000 | world.m_204166_(BlockPos.m_274561_(posX, posY, posZ)).m_203334_().m_47560_();
			returnColor = 0xff000000 | Math.min(
					Math.max(((int) returnColor >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0), 255)
					<< 16
					| Math.min(Math.max(((int) returnColor >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0), 255)
							<< 8
					| Math.min(Math.max(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), 0), 255);
			checked = true;
		}
		// Uses m_47542_ rather than m_47560_, and gives green the widest offset (-10 to 10) while
		// red and blue get -5 to 5.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:foliage")))) {
			returnColor = 0xff000000 | world.m_204166_(BlockPos.m_274561_(posX, posY, posZ)).m_203334_().m_47542_();
			returnColor = 0xff000000 | Math.min(
					Math.max(((int) returnColor >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0), 255)
					<< 16
					| Math.min(Math.max(((int) returnColor >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), 0),
							255)
							<< 8
					| Math.min(Math.max(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0), 255);
			checked = true;
		}
		// Only the plain block colour from the start reaches this branch, and it gets a -5 to 5
		// offset on every channel.
		if (!checked) {
			returnColor = 0xff000000
					| Math.min(
							Math.max(((int) returnColor >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0),
							255)
							<< 16
					| Math.min(
							Math.max(((int) returnColor >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0),
							255)
							<< 8
					| Math.min(
							Math.max(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0),
							255);
		}
		// darken every channel slightly
		returnColor = 0xff000000
				| Math.min(Math.max(((int) returnColor >> 16 & 0xFF) - 10, 0), 255) << 16
				| Math.min(Math.max(((int) returnColor >> 8 & 0xFF) - 10, 0), 255) << 8
				| Math.min(Math.max(((int) returnColor & 0xFF) - 10, 0), 255);
		return returnColor;
	}
}
