/*
 * Drives the note screen through its widgets in a singleplayer game. Before each test the note is
 * put in the main hand and used, so the screen and the menus are open on both sides. Tests then
 * type names, press buttons, and inspect the server copy of the note's tags and the persistent
 * data of nearby entities. Together they check writing, cursing, length and page limits, page
 * turning and closing.
 */
package net.solrotec.deathnote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.solrotec.deathnote.client.gui.DeathnoteGuiScreen;
import net.solrotec.deathnote.init.DeathnoteModItems;
import net.solrotec.deathnote.world.inventory.DeathnoteGuiMenu;

class NoteJobsTest {
	Minecraft mc;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	@BeforeEach
	void openTheNote() {
		mc = Minecraft.startSingleplayer("Dev");
		mc.server.player.m_150109_().items[0] = new ItemStack(DeathnoteModItems.DEATHNOTE.get());
		// The value is set to 7 so the tests can see opening reset it to 0.
		mc.server.player.getPersistentData().m_128347_(".dn_openTime", 7);
		mc.tick();
		mc.useItem(InteractionHand.MAIN_HAND);
	}

	DeathnoteGuiScreen screen() {
		return (DeathnoteGuiScreen) mc.f_91080_;
	}

	void write(String name) {
		EditBox box = (EditBox) screen().getWidgets().get("text:target");
		// Clearing the box first keeps repeated writes from appending to the previous name.
		box.m_94144_("");
		box.type(name);
		press("imagebutton_icon_write");
	}

	void press(String button) {
		((ImageButton) screen().getWidgets().get("button:" + button)).m_5691_();
	}

	CompoundTag serverNote() {
		// Reads the tag of the server-side stack, where writes land.
		return mc.server.player.m_21205_().m_41784_();
	}

	LivingEntity living(String name, double x) {
		LivingEntity e = new LivingEntity(mc.server.level, name);
		e.setPos(x, 0, 0);
		return e;
	}

	@Test
	void usingTheNoteOpensItsScreenOnBothSides() {
		assertInstanceOf(DeathnoteGuiScreen.class, mc.f_91080_);
		assertInstanceOf(DeathnoteGuiMenu.class, mc.server.player.f_36096_);
		assertInstanceOf(DeathnoteGuiMenu.class, mc.f_91074_.f_36096_);
		for (String widget : new String[] {"text:target", "button:imagebutton_icon_write", "button:imagebutton_page_backward", "button:imagebutton_page_forward"})
			assertTrue(screen().getWidgets().containsKey(widget), widget);
		// Opening resets the 7 set during setup back to 0.
		assertEquals(0, mc.server.player.getPersistentData().m_128459_(".dn_openTime"));
	}

	@Test
	void writingANameCursesTheNearestLivingEntityOfThatName() {
		// Two entities share the name, at x 3 and x 10; only the nearer one is cursed.
		LivingEntity near = living("Zombie", 3), far = living("Zombie", 10);
		write("Zombie");
		assertEquals("Zombie", serverNote().m_128461_("page.0.line.0"));
		assertEquals(new ResourceLocation("deathnote:write_sound"), mc.server.level.sounds.get(0).location);
		// The curse value is 80, and curseGiver holds the writer's m_20149_ string.
		assertEquals(80, near.getPersistentData().m_128459_("deathnoteCurse"));
		assertEquals(mc.server.player.m_20149_(), near.getPersistentData().m_128461_("curseGiver"));
		assertEquals(0, far.getPersistentData().m_128459_("deathnoteCurse"));
	}

	@Test
	void aCursedOrLifelessNamesakeIsPassedOver() {
		Entity lifeless = new Entity(mc.server.level, "Zombie");
		lifeless.setPos(1, 0, 0);
		// The nearest namesake is a plain Entity at 1, then one already cursed with 30 at 2. The
		// curse skips both and goes to the one at 6, leaving the 30 untouched.
		LivingEntity cursed = living("Zombie", 2), next = living("Zombie", 6);
		cursed.getPersistentData().m_128347_("deathnoteCurse", 30);
		write("Zombie");
		assertEquals(0, lifeless.getPersistentData().m_128459_("deathnoteCurse"));
		assertEquals(30, cursed.getPersistentData().m_128459_("deathnoteCurse"));
		assertEquals(80, next.getPersistentData().m_128459_("deathnoteCurse"));
	}

	@Test
	void anEmptyNameWritesNothing() {
		write("");
		assertFalse(serverNote().tags.containsKey("page.0.line.0"));
		assertTrue(mc.server.level.sounds.isEmpty());
	}

	@Test
	void aNameIsCutTo35AndAPageTakes40Lines() {
		String name = "N".repeat(40);
		for (int i = 0; i < 41; i++)
			write(name);
		assertEquals(name.substring(0, 35), serverNote().m_128461_("page.0.line.39"));
		// The count key is "page.0inputs", with no dot before inputs.
		assertEquals(40, serverNote().m_128459_("page.0inputs"));
		assertFalse(serverNote().tags.containsKey("page.0.line.40"));
	}

	@Test
	void turningPagesMovesTheNextNameAndNeverGoesBelowPageZero() {
		press("imagebutton_page_forward");
		write("Skeleton");
		assertEquals("Skeleton", serverNote().m_128461_("page.1.line.0"));
		press("imagebutton_page_backward");
		// From page 1, two backward presses stop at 0, and the client copy of the stack shows 0 as
		// well.
		press("imagebutton_page_backward");
		assertEquals(0, serverNote().m_128459_("currentPage"));
		assertEquals(0, mc.f_91074_.m_21205_().m_41784_().m_128459_("currentPage"));
	}

	@Test
	void theServerCutsTheBoxTo35AtTheNextScreenTick() {
		EditBox box = (EditBox) screen().getWidgets().get("text:target");
		box.type("abcdefghij".repeat(4));
		// Without any button press, a single tick cuts the 40 typed characters down to 35.
		mc.tick();
		assertEquals("abcdefghij".repeat(4).substring(0, 35), box.m_94155_());
	}

	@Test
	void escapeClosesTheNoteOnBothSides() {
		// The value is set to 5 so the reset on closing can be seen.
		mc.server.player.getPersistentData().m_128347_(".dn_openTime", 5);
		// 256 is GLFW's key code for escape.
		screen().m_7933_(256, 0, 0);
		assertNull(mc.f_91080_);
		assertNull(mc.server.player.f_36096_);
		assertNull(mc.f_91074_.f_36096_);
		// Both copies of the stack get geckoAnim "close".
		assertEquals("close", serverNote().m_128461_("geckoAnim"));
		assertEquals("close", mc.f_91074_.m_21205_().m_41784_().m_128461_("geckoAnim"));
		assertEquals(0, mc.server.player.getPersistentData().m_128459_(".dn_openTime"));
	}
}
