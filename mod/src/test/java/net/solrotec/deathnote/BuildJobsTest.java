/*
 * Checks what mod start-up registers and wires together: the items, block, sound and creative tab,
 * the item property functions, one villager trade, and the per-tick behaviour of note items in a
 * running singleplayer game. Mod loading runs once for the whole class. The tick-based tests each
 * start a fresh game with a player named Dev and drive it with mc.tick().
 */
package net.solrotec.deathnote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.solrotec.deathnote.init.DeathnoteModItems;
import net.solrotec.deathnote.init.DeathnoteModTabs;

class BuildJobsTest {
	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	/**
	 * Builds ids in the deathnote namespace, so id("deathnote_map") names deathnote:deathnote_map.
	 */
	static ResourceLocation id(String path) {
		return new ResourceLocation("deathnote", path);
	}

	@Test
	void startFillsTheRegistries() {
		IForgeRegistry<Item> items = ForgeRegistries.ITEMS;
		for (String item : List.of("deathnote", "deathnote_map", "deathnote_stand", "deathnote_open", "deathnote_page"))
			assertTrue(items.getValue(id(item)) != null, item);
		// The stand's block item must point at the very block registered under the same id, not at
		// an equal copy.
		assertSame(ForgeRegistries.BLOCKS.getValue(id("deathnote_stand")), ((BlockItem) items.getValue(id("deathnote_stand"))).block);
		assertEquals(id("write_sound"), ForgeRegistries.SOUND_EVENTS.getValue(id("write_sound")).location);
		assertEquals("item_group.deathnote.creative_tab_deathnote", DeathnoteModTabs.CREATIVE_TAB_DEATHNOTE.get().title.getString());
		// Exactly two properties are expected: the note's model and the map's generated flag, both
		// read in itemPropertiesReadTheModelAndTheGeneratedFlag.
		assertEquals(2, ItemProperties.PROPERTIES.size());
	}

	@Test
	void creativeTabListsTheNoteThenTheMap() {
		CreativeModeTab tab = DeathnoteModTabs.CREATIVE_TAB_DEATHNOTE.get();
		// Order matters here: the note comes first, then the map, and nothing else is listed.
		assertEquals(List.of(DeathnoteModItems.DEATHNOTE.get(), DeathnoteModItems.DEATHNOTE_MAP.get()), tab.displayItems().stream().map(ItemStack::m_41720_).toList());
		assertSame(DeathnoteModItems.DEATHNOTE.get(), tab.icon().m_41720_());
	}

	@Test
	void cartographerSellsTheMapAtLevelThree() {
		// The level 3 offers of profession f_35588_ must hold exactly one entry.
		List<VillagerTrades.ItemListing> offers = VillagerTrades.TRADES.get(VillagerProfession.f_35588_).get(3);
		assertEquals(1, offers.size());
		BasicItemListing offer = (BasicItemListing) offers.get(0);
		assertSame(Items.f_42616_, offer.price.m_41720_());
		assertEquals(32, offer.price.m_41613_());
		assertSame(Items.f_42747_, offer.price2.m_41720_());
		assertSame(DeathnoteModItems.DEATHNOTE_MAP.get(), offer.forSale.m_41720_());
		// The offer allows at most 3 trades, gives 50 xp and uses a price multiplier of 0.1.
		assertEquals(List.of(3, 50, 0.1f), List.of(offer.maxTrades, offer.xp, offer.priceMult));
	}

	@Test
	void noteInAnInventorySetsItselfUpAndCountsTheRipCooldownDown() {
		Minecraft mc = Minecraft.startSingleplayer("Dev");
		ItemStack note = new ItemStack(DeathnoteModItems.DEATHNOTE.get());
		// Starting at 2, three ticks give the countdown room to reach 0, and the assertion expects
		// exactly 0.
		note.m_41784_().m_128347_("rip.cooldown", 2);
		// The note sits in slot 4 rather than a hand, so the setup must run for a note anywhere in
		// the inventory.
		mc.server.player.m_150109_().items[4] = note;
		for (int i = 0; i < 3; i++)
			mc.tick();
		assertEquals(1, note.m_41784_().m_128459_("pages"));
		assertEquals(1, note.m_41784_().m_128459_("selected.page"));
		// Only the key's presence is checked, not its value.
		assertTrue(note.m_41784_().tags.containsKey("written.on.page.1"));
		assertEquals(0, note.m_41784_().m_128459_("rip.cooldown"));
	}

	@Test
	void openNoteVanishesOnItsTick() {
		Minecraft mc = Minecraft.startSingleplayer("Dev");
		mc.server.player.m_150109_().offhand = new ItemStack(DeathnoteModItems.DEATHNOTE_OPEN.get());
		mc.tick();
		// Both the server player and the client player, f_91074_, must show the off-hand stack
		// reporting m_41619_ after a single tick.
		assertTrue(mc.server.player.m_21206_().m_41619_());
		assertTrue(mc.f_91074_.m_21206_().m_41619_());
	}

	@Test
	void itemPropertiesReadTheModelAndTheGeneratedFlag() {
		ItemStack note = new ItemStack(DeathnoteModItems.DEATHNOTE.get());
		note.m_41784_().m_128347_("model", 2);
		// A model tag value of 2 comes back as 2f; the other arguments are passed as null, null
		// and 0.
		assertEquals(2f, ItemProperties.get(DeathnoteModItems.DEATHNOTE.get(), id("deathnote_model")).call(note, null, null, 0));
		ItemStack map = new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get());
		ItemProperties.ClampedItemPropertyFunction generated = ItemProperties.get(DeathnoteModItems.DEATHNOTE_MAP.get(), id("deathnote_map_generated"));
		// A map without the generated tag reads 0, and reads 1 once the tag is set to true.
		assertEquals(0f, generated.call(map, null, null, 0));
		map.m_41784_().m_128379_("generated", true);
		assertEquals(1f, generated.call(map, null, null, 0));
	}
}
