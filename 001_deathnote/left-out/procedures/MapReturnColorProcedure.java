/*
 * Works out a packed ARGB colour for one block position and returns it as a double. It starts from
 * a colour field of the block state at that spot. Three checks can replace that colour with a
 * biome colour: waterlogged blocks, positions whose fluid is water, and blocks tagged
 * minecraft:foliage. Each replacement gets a small random offset per channel. Blocks that match
 * none of the checks get a uniform offset instead, and every result is then darkened. Later checks
 * overwrite earlier ones, so a waterlogged foliage block ends up with the foliage colour.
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
double adjustedColor = 0;
double normalizedLightLevel = 0;
boolean returnLogic = false;
boolean checked = false;
posX = x;
posY = y;
posZ = z;
// The OR with 0xFF000000 sets the alpha byte to 0xFF on top of the block's colour field; the
// anonymous object only wraps this one expression.
returnColor = new Object() {
public int get(LevelAccessor levelAccessor, BlockPos blockPos) {
   		return 0xFF000000 | levelAccessor.m_8055_(blockPos).m_284242_(levelAccessor, blockPos).f_283871_;
   }  }
.get((world), BlockPos.m_274561_(posX, posY, posZ));
// Waterlogged blocks and water use the biome water colour, foliage the biome foliage colour, each with a little random jitter
if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60734_().m_49965_().m_61081_("waterlogged") instanceof BooleanProperty _getbp48 && (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_61143_(_getbp48))) {
returnColor = 0xFF000000 | world.m_204166_(BlockPos.m_274561_(posX, posY, posZ)).m_203334_().m_47560_();
// Channels are split with shifts: for 0xFF3F76E4, red is 0x3F (63), green is 0x76 (118) and blue
// is 0xE4 (228). Red and green move by between -5 and 5, blue by between -10 and 10, and clamping
// keeps each in 0..255, so a blue of 250 plus 10 stays at 255.
returnColor = 0xFF000000 | (Mth.m_14045_((((int) returnColor) >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 16 | (Mth.m_14045_((((int) returnColor) >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 8
| (Mth.m_14045_(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), 0, 255)) << 0;
// checked tells the fallback below that this colour already got its offset.
checked = true;
}
// Positions whose fluid state belongs to water get the same water colour and the same offsets as
// waterlogged blocks.
if (world.m_6425_(BlockPos.m_274561_(posX, posY, posZ)).m_76188_().m_60734_() == Blocks.f_49990_ || world.m_6425_(BlockPos.m_274561_(posX, posY, posZ)).m_76188_().m_60734_() == Blocks.f_49990_) {
returnColor = 0xFF000000 | world.m_204166_(BlockPos.m_274561_(posX, posY, posZ)).m_203334_().m_47560_();
returnColor = 0xFF000000 | (Mth.m_14045_((((int) returnColor) >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 16 | (Mth.m_14045_((((int) returnColor) >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 8
| (Mth.m_14045_(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), 0, 255)) << 0;
checked = true;
}
// Runs last of the three checks, so for a block that also matched a water case this result
// replaces the water colour.
if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:foliage")))) {
returnColor = 0xFF000000 | world.m_204166_(BlockPos.m_274561_(posX, posY, posZ)).m_203334_().m_47542_();
// For foliage the wider -10 to 10 offset goes on green instead of blue.
returnColor = 0xFF000000 | (Mth.m_14045_((((int) returnColor) >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 16 | (Mth.m_14045_((((int) returnColor) >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), 0, 255)) << 8
| (Mth.m_14045_(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 0;
checked = true;
}
// Only the block's own colour reaches this uniform offset of -5 to 5 per channel, so no colour is
// jittered twice.
if (!checked) {
returnColor = 0xFF000000 | (Mth.m_14045_((((int) returnColor) >> 16 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 16 | (Mth.m_14045_((((int) returnColor) >> 8 & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 8
| (Mth.m_14045_(((int) returnColor & 0xFF) + Mth.m_216271_(RandomSource.m_216327_(), -5, 5), 0, 255)) << 0;
}
// Darken every channel slightly
returnColor = 0xFF000000 | (Mth.m_14045_((((int) returnColor) >> 16 & 0xFF) - 10, 0, 255)) << 16 | (Mth.m_14045_((((int) returnColor) >> 8 & 0xFF) - 10, 0, 255)) << 8 | (Mth.m_14045_(((int) returnColor & 0xFF) - 10, 0, 255)) << 0;
// After darkening, a channel at 7 becomes 0 instead of wrapping, and alpha stays 0xFF; the int
// widened to double is negative because its top bit is set.
return returnColor;
}
}
