/*
 * Exercises the treasure map end to end in a flat world. Using a blank map places a chest holding
 * one note at the map's middle and stores 128 by 128 pixel colours in the map's tags. The map
 * screen opens fifty ticks later and draws those colours, and standing close enough uses the map
 * up. Other tests pin down the surface check and the colour picker on single blocks. Each test
 * starts a new game in which the client and server levels share the same generated terrain.
 */
package net.solrotec.deathnote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fml.ModLoader;
import net.solrotec.deathnote.client.gui.MapGuiScreen;
import net.solrotec.deathnote.init.DeathnoteModItems;
import net.solrotec.deathnote.network.DeathnoteModVariables;
import net.solrotec.deathnote.procedures.MapReturnColorProcedure;
import net.solrotec.deathnote.procedures.MapReturnSurfaceProcedure;

class MapJobsTest {
	Minecraft mc;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	@BeforeEach
	void flatWorld() {
		mc = Minecraft.startSingleplayer("Dev");
		for (Level level : List.of(mc.level, mc.server.level))
			level.terrain = pos -> (pos.y() < 64 ? Blocks.STONE : pos.y() == 64 ? Blocks.GRASS_BLOCK : Blocks.AIR).m_49966_();
	}

	CompoundTag useMap(ItemStack map) {
		// Returns the tag of whatever the server's main hand holds after the use, not the tag of
		// the stack passed in.
		mc.server.player.m_150109_().items[0] = map;
		mc.tick();
		mc.useItem(InteractionHand.MAIN_HAND);
		return mc.server.player.m_21205_().m_41784_();
	}

	ItemStack lastMap(Player player) {
		// Because of orElse(null), a player without the capability throws on .lastMap instead of
		// yielding null.
		return player.getCapability(DeathnoteModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).lastMap;
	}

	@Test
	void usingABlankMapHidesAChestAndPaintsTheMap() {
		CompoundTag map = useMap(new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get()));
		assertEquals("Generating treasure...", mc.server.player.actionBarMessage);
		assertTrue(mc.server.player.m_36335_().isOnCooldown(DeathnoteModItems.DEATHNOTE_MAP.get()));
		assertEquals(1, mc.server.level.blockEntities.size());
		BlockEntity chest = mc.server.level.blockEntities.values().iterator().next();
		assertSame(Blocks.f_50087_, mc.server.level.m_8055_(chest.pos).m_60734_());
		// The chest sits one block above the grass, at y 65, on the floored middle; for example, a
		// mid.x of -3.5 gives x -4.
		assertEquals(new BlockPos((int) Math.floor(map.m_128459_("mid.x")), 65, (int) Math.floor(map.m_128459_("mid.z"))), chest.pos);
		// Both coordinates must lie within 512 blocks of the origin.
		assertTrue(Math.abs(chest.pos.x()) <= 512 && Math.abs(chest.pos.z()) <= 512);
		int notes = 0;
		for (int slot = 0; slot < chest.items.getSlots(); slot++)
			if (chest.items.getStackInSlot(slot).m_41720_() == DeathnoteModItems.DEATHNOTE.get())
				notes++;
		assertEquals(1, notes);
		assertTrue(map.m_128471_("generated"));
		// Pixel keys look like "12.97"; there are 128 * 128 = 16384 of them, and "127.127" shows
		// the indices reach 127.
		assertEquals(128 * 128, map.tags.keySet().stream().filter(k -> k.matches("\\d+\\.\\d+")).count());
		assertTrue(map.tags.containsKey("127.127"));
		// No chunk may stay force-loaded once generation is done.
		assertTrue(ForgeChunkManager.FORCED.isEmpty());
		assertSame(DeathnoteModItems.DEATHNOTE_MAP.get(), lastMap(mc.server.player).m_41720_());
		// The last map must also be stored on the client player.
		assertSame(DeathnoteModItems.DEATHNOTE_MAP.get(), lastMap(mc.f_91074_).m_41720_());
	}

	@Test
	void fiftyTicksLaterTheMapScreenDrawsTheMapsColours() {
		CompoundTag map = useMap(new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get()));
		// For 49 ticks after the use the screen stays shut; the 50th tick opens it.
		for (int i = 0; i < 49; i++)
			mc.tick();
		assertNull(mc.f_91080_);
		mc.tick();
		assertInstanceOf(MapGuiScreen.class, mc.f_91080_);
		GuiGraphics g = new GuiGraphics();
		mc.f_91080_.m_88315_(g, 0, 0, 0);
		assertEquals(128 * 128, g.fills.size());
		// The first fill fixes the origin. For example, a fill at left + 3, top + 5 must have
		// fill[4] equal to tag "3.5" cast to int.
		int left = g.fills.get(0)[0], top = g.fills.get(0)[1];
		for (int[] fill : g.fills)
			assertEquals((int) map.m_128459_((fill[0] - left) + "." + (fill[1] - top)), fill[4]);
	}

	@Test
	void theScreenStaysShutWhenTheMapWasPutAway() {
		useMap(new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get()));
		// Moving the map to slot 5 and emptying slot 0 leaves the main hand empty for all fifty
		// ticks.
		mc.server.player.m_150109_().items[5] = mc.server.player.m_21205_();
		mc.server.player.m_150109_().items[0] = ItemStack.f_41583_;
		for (int i = 0; i < 50; i++)
			mc.tick();
		assertNull(mc.f_91080_);
	}

	@Test
	void aGeneratedMapIsLeftAlone() {
		ItemStack generated = new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get());
		generated.m_41784_().m_128379_("generated", true);
		// A map already marked generated, with a far-off mid.x of 5000, must produce no message,
		// no cooldown and no placed blocks.
		generated.m_41784_().m_128347_("mid.x", 5000);
		useMap(generated);
		assertNull(mc.server.player.actionBarMessage);
		assertFalse(mc.server.player.m_36335_().isOnCooldown(DeathnoteModItems.DEATHNOTE_MAP.get()));
		assertTrue(mc.server.level.blocks.isEmpty());
	}

	void standAt(double x, double z) {
		// The client and server copies of the player are moved together, so both sides see the
		// same distance.
		mc.server.player.setPos(x, 65, z);
		mc.f_91074_.setPos(x, 65, z);
	}

	@Test
	void reachingTheTreasureUsesTheMapUpAndGivesFiveLevels() {
		CompoundTag map = useMap(new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get()));
		// Nine blocks off along x, the map is still held after two ticks.
		standAt(map.m_128459_("mid.x") + 9, map.m_128459_("mid.z"));
		mc.tick();
		mc.tick();
		assertSame(DeathnoteModItems.DEATHNOTE_MAP.get(), mc.server.player.m_21205_().m_41720_());
		// Eight blocks off, a single tick uses the map up, and the client records the map as
		// activatedItem on f_91063_.
		standAt(map.m_128459_("mid.x") + 8, map.m_128459_("mid.z"));
		mc.tick();
		assertTrue(mc.server.player.m_21205_().m_41619_());
		assertSame(DeathnoteModItems.DEATHNOTE_MAP.get(), mc.f_91063_.activatedItem.m_41720_());
		assertEquals(0, mc.server.player.f_36078_);
		for (int i = 0; i < 9; i++)
			mc.tick();
		// f_36078_ goes from 0 to 5 within the next nine ticks, not at once.
		assertEquals(5, mc.server.player.f_36078_);
	}

	@Test
	void theSurfaceIsSolidLiquidOrLeaves() {
		Level level = mc.server.level;
		BlockState[] states = {Blocks.STONE.m_49966_(), Blocks.f_49990_.m_49966_(), Blocks.OAK_LEAVES.m_49966_(), Blocks.AIR.m_49966_(), Blocks.OAK_FENCE.m_49966_()};
		// Stone, block f_49990_ and leaves count as surface; air and a dry fence do not.
		boolean[] surface = {true, true, true, false, false};
		for (int i = 0; i < states.length; i++) {
			level.m_7731_(new BlockPos(i, 100, 0), states[i], 3);
			assertEquals(surface[i], MapReturnSurfaceProcedure.execute(level, i, 100, 0), "block " + i);
		}
	}

	/**
	 * Channel c is read at shifts 16, 8 and 0, for red, green and blue. Each channel must be
	 * within its jitter of the base channel minus 10: base 0x707070 has red 112, so want is 102,
	 * and 97 to 107 passes with a jitter of 5. Alpha must be 0xFF, and using >>> keeps the sign
	 * bit from turning it into -1.
	 */
	static void assertChannels(int colour, int base, int redJitter, int greenJitter, int blueJitter) {
		int[] jitter = {redJitter, greenJitter, blueJitter};
		for (int c = 0; c < 3; c++) {
			int got = colour >> (16 - 8 * c) & 0xFF, want = (base >> (16 - 8 * c) & 0xFF) - 10;
			assertTrue(Math.abs(got - want) <= jitter[c], "channel " + c + " of " + Integer.toHexString(colour));
		}
		assertEquals(0xFF, colour >>> 24);
	}

	@Test
	void theColourComesFromTheBlockTheWaterOrTheFoliage() {
		Level level = mc.server.level;
		level.m_7731_(new BlockPos(0, 100, 0), Blocks.STONE.m_49966_(), 3);
		level.m_7731_(new BlockPos(1, 100, 0), Blocks.f_49990_.m_49966_(), 3);
		// A waterlogged fence is expected to take the same base colour as the block at x 1.
		level.m_7731_(new BlockPos(2, 100, 0), Blocks.OAK_FENCE.m_49966_().with(Blocks.WATERLOGGED, true), 3);
		level.m_7731_(new BlockPos(3, 100, 0), Blocks.OAK_LEAVES.m_49966_(), 3);
		level.m_7731_(new BlockPos(4, 100, 0), Blocks.OAK_FENCE.m_49966_(), 3);
		// The check runs twenty rounds because results vary inside the jitter bounds.
		for (int run = 0; run < 20; run++) {
			assertChannels((int) MapReturnColorProcedure.execute(level, 0, 100, 0), 0x707070, 5, 5, 5);
			assertChannels((int) MapReturnColorProcedure.execute(level, 1, 100, 0), 0x3F76E4, 5, 5, 10);
			assertChannels((int) MapReturnColorProcedure.execute(level, 2, 100, 0), 0x3F76E4, 5, 5, 10);
			assertChannels((int) MapReturnColorProcedure.execute(level, 3, 100, 0), 0x77AB2F, 5, 10, 5);
			assertChannels((int) MapReturnColorProcedure.execute(level, 4, 100, 0), 0x8F7748, 5, 5, 5);
		}
	}
}
