/*
 * Covers the page item's screen and the page-based note procedures: reading names by slot, writing
 * up to a 30-name page limit, marking entities with a death timer, ripping a page into a page
 * item, and turning pages. The hold helper sets up a held stack with page 1 selected and a given
 * number of names. The page screen is opened through a menu provider that passes the player's
 * position. Several checks call the procedures directly with the server player and a hand-built
 * guistate map.
 */
package net.solrotec.deathnote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkHooks;
import net.solrotec.deathnote.init.DeathnoteModItems;
import net.solrotec.deathnote.procedures.DeathNoteRipPageProcedure;
import net.solrotec.deathnote.procedures.DeathnoteNextPageProcedure;
import net.solrotec.deathnote.procedures.DeathnotePreviousPageProcedure;
import net.solrotec.deathnote.procedures.DeathnoteUseProcedure;
import net.solrotec.deathnote.procedures.DeathnoteWriteConditionProcedure;
import net.solrotec.deathnote.procedures.DeathnoteWriteReverseConditionProcedure;
import net.solrotec.deathnote.procedures.ReturnVictim5Procedure;
import net.solrotec.deathnote.world.inventory.DeathNotePageGuiMenu;

class OlderJobsTest {
	/**
	 * This texture is drawn in place of the write icon when the page is full.
	 */
	static final ResourceLocation GREYED = new ResourceLocation("deathnote:textures/screens/icon_write_disabled.png");
	Minecraft mc;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	@BeforeEach
	void start() {
		mc = Minecraft.startSingleplayer("Dev");
	}

	ItemStack hold(ItemStack stack, int names) {
		mc.server.player.m_150109_().items[0] = stack;
		// One tick runs before the tags are written and one after, so the test's values are set
		// after the item's first tick and are then seen by a tick.
		mc.tick();
		stack.m_41784_().m_128347_("selected.page", 1);
		stack.m_41784_().m_128347_("written.on.page.1", names);
		for (int i = 1; i <= names; i++)
			stack.m_41784_().m_128359_("victim.1." + i, "Name" + i);
		mc.tick();
		return stack;
	}

	GuiGraphics openPageScreen() {
		BlockPos pos = mc.server.player.m_20183_();
		NetworkHooks.openScreen(mc.server.player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("DeathNotePageGui");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// The player's position is written into the buffer, so the menu's x, y and z equal
				// it.
				return new DeathNotePageGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
		GuiGraphics g = new GuiGraphics();
		// Rendering once records the strings and textures drawn into g.
		mc.f_91080_.m_88315_(g, 0, 0, 0);
		return g;
	}

	void writeOnPage(String name) {
		((EditBox) DeathNotePageGuiMenu.guistate.get("text:victim")).type(name);
		((ImageButton) DeathNotePageGuiMenu.guistate.get("button:imagebutton_icon_write")).m_5691_();
	}

	LivingEntity mob(String name, double x) {
		LivingEntity e = new LivingEntity(mc.server.level, name);
		e.setPos(x, 0, 0);
		return e;
	}

	@Test
	void thePageScreenShowsThePageAndWritesTheNextName() {
		hold(new ItemStack(DeathnoteModItems.DEATHNOTE_PAGE.get()), 2);
		GuiGraphics g = openPageScreen();
		// With two names on the page, 31 strings are drawn.
		assertEquals(31, g.strings.size());
		assertTrue(g.strings.contains("Name1") && g.strings.contains("Name2"));
		assertFalse(g.blits.contains(GREYED));
		// A Skeleton stands at 40 and a lowercase skeleton at 90; only the first gets a timer.
		LivingEntity near = mob("Skeleton", 40), far = mob("skeleton", 90);
		writeOnPage("Skeleton");
		CompoundTag page = mc.server.player.m_21205_().m_41784_();
		// The third name lands in slot 3, the count goes from 2 to 3, and the marked entity's
		// timer is 150.
		assertEquals("Skeleton", page.m_128461_("victim.1.3"));
		assertEquals(3, page.m_128459_("written.on.page.1"));
		assertEquals(150, near.getPersistentData().m_128459_("deathnote:death_timer"));
		assertEquals(0, far.getPersistentData().m_128459_("deathnote:death_timer"));
		assertEquals(new ResourceLocation("deathnote:write_sound"), mc.server.level.sounds.get(0).location);
	}

	@Test
	void aFullPageShowsTheGreyedIconAndIgnoresWrite() {
		// Thirty names fill the page: the greyed icon replaces the normal one, and a write neither
		// adds a name nor plays a sound.
		hold(new ItemStack(DeathnoteModItems.DEATHNOTE_PAGE.get()), 30);
		GuiGraphics g = openPageScreen();
		assertTrue(g.blits.contains(GREYED));
		assertFalse(g.blits.contains(new ResourceLocation("deathnote:textures/screens/atlas/imagebutton_icon_write.png")));
		writeOnPage("Skeleton");
		assertEquals(30, mc.server.player.m_21205_().m_41784_().m_128459_("written.on.page.1"));
		assertTrue(mc.server.level.sounds.isEmpty());
	}

	@Test
	void thePageMarksOnlyWithin127AndNothingForAnEmptyName() {
		hold(new ItemStack(DeathnoteModItems.DEATHNOTE_PAGE.get()), 0);
		openPageScreen();
		// At 128 blocks the skeleton gets no timer, though its name is still written to slot 1.
		// The empty name before it writes nothing.
		LivingEntity outOfReach = mob("Skeleton", 128);
		writeOnPage("");
		assertEquals(0, mc.server.player.m_21205_().m_41784_().m_128459_("written.on.page.1"));
		assertTrue(mc.server.level.sounds.isEmpty());
		writeOnPage("Skeleton");
		assertEquals(0, outOfReach.getPersistentData().m_128459_("deathnote:death_timer"));
		assertEquals("Skeleton", mc.server.player.m_21205_().m_41784_().m_128461_("victim.1.1"));
	}

	@Test
	void rippingAPageMovesItsNamesToAPageItem() {
		ItemStack note = hold(new ItemStack(DeathnoteModItems.DEATHNOTE.get()), 2);
		// Ripping moves the page's count and names to a page item in slot 1, leaving the note's
		// page with 0 names and empty slots.
		DeathNoteRipPageProcedure.execute(mc.server.player);
		ItemStack page = mc.server.player.m_150109_().items[1];
		assertSame(DeathnoteModItems.DEATHNOTE_PAGE.get(), page.m_41720_());
		assertEquals(2, page.m_41784_().m_128459_("written.on.page.1"));
		assertEquals("Name2", page.m_41784_().m_128461_("victim.1.2"));
		assertEquals(0, note.m_41784_().m_128459_("written.on.page.1"));
		assertEquals("", note.m_41784_().m_128461_("victim.1.2"));
	}

	/**
	 * Builds the smallest guistate the use procedure reads, holding only the "text:victim" box.
	 */
	HashMap<String, Object> victimBox(String name) {
		EditBox box = new EditBox(null, 0, 0, 0, 0, Component.m_237113_("victim"));
		box.m_94144_(name);
		HashMap<String, Object> guistate = new HashMap<>();
		guistate.put("text:victim", box);
		return guistate;
	}

	@Test
	void theOlderUseWritesTheNameAndMarksTheNearestEntity() {
		CompoundTag note = hold(new ItemStack(DeathnoteModItems.DEATHNOTE.get()), 4).m_41784_();
		LivingEntity creeper = mob("Creeper", 600);
		// With four names already on the page, "creeper" goes to slot 5. The Creeper 600 blocks
		// away is still marked with 100, despite the distance and the lowercase name.
		DeathnoteUseProcedure.execute(mc.server.level, 0, 0, 0, mc.server.player, victimBox("creeper"));
		assertEquals("creeper", ReturnVictim5Procedure.execute(mc.server.player));
		assertEquals(100, creeper.getPersistentData().m_128459_("deathnote:death_timer"));
		assertEquals(new ResourceLocation("deathnote:write_sound"), mc.server.level.sounds.get(0).location);
		// At 30 names the write condition turns false and its reverse true. The next use moves to
		// page 2 and writes to slot 1 there, after which writing is allowed again.
		note.m_128347_("written.on.page.1", 30);
		assertFalse(DeathnoteWriteConditionProcedure.execute(mc.server.player));
		assertTrue(DeathnoteWriteReverseConditionProcedure.execute(mc.server.player));
		DeathnoteUseProcedure.execute(mc.server.level, 0, 0, 0, mc.server.player, victimBox("Zombie"));
		assertEquals(2, note.m_128459_("selected.page"));
		assertEquals("Zombie", note.m_128461_("victim.2.1"));
		assertTrue(DeathnoteWriteConditionProcedure.execute(mc.server.player));
	}

	@Test
	void theOlderPageTurnsStopAtPageOne() {
		CompoundTag note = hold(new ItemStack(DeathnoteModItems.DEATHNOTE.get()), 0).m_41784_();
		// Next goes from page 1 to page 2; two previous calls then stop at page 1, not 0.
		DeathnoteNextPageProcedure.execute(mc.server.player);
		assertEquals(2, note.m_128459_("selected.page"));
		DeathnotePreviousPageProcedure.execute(mc.server.player);
		DeathnotePreviousPageProcedure.execute(mc.server.player);
		assertEquals(1, note.m_128459_("selected.page"));
	}
}
