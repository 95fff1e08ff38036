/*
 * Adds one villager trade on the FORGE event bus, which sells a DEATHNOTE_MAP to one profession.
 */
package net.solrotec.deathnote.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DeathnoteModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		if (event.getType() == VillagerProfession.f_35588_) {
			// This goes into the level 3 list. The price is 32 of Items.f_42616_ plus one
			// Items.f_42747_, for one map, with 3 uses, 50 experience and a 0.1 price multiplier.
			event.getTrades().get(3).add(new BasicItemListing(new ItemStack(Items.f_42616_, 32), new ItemStack(Items.f_42747_), new ItemStack(DeathnoteModItems.DEATHNOTE_MAP.get()), 3, 50, 0.1f));
		}
	}
}
