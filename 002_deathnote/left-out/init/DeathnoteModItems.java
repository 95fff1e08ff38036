/*
 * Registers the mod's two items, DEATHNOTE and DEATHNOTE_MAP, under the "deathnote" namespace. On
 * the client it also adds an item property for the map, so the map's model can switch on a number
 * computed from each stack.
 */
package net.solrotec.deathnote.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.deathnote.item.DeathnoteItem;
import net.solrotec.deathnote.item.DeathnoteMapItem;
import net.solrotec.deathnote.procedures.ReturnMapFilledProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeathnoteModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "deathnote");
	public static final RegistryObject<Item> DEATHNOTE = REGISTRY.register("deathnote", () -> new DeathnoteItem());
	public static final RegistryObject<Item> DEATHNOTE_MAP = REGISTRY.register("deathnote_map", () -> new DeathnoteMapItem());

	/**
	 * Runs only on the client, because of Dist.CLIENT on the MOD bus. enqueueWork defers the
	 * registration until after parallel setup, and DEATHNOTE_MAP.get() needs the item to be
	 * registered already.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// Whatever ReturnMapFilledProcedure.execute returns for the rendered stack is cast to
			// float and exposed as deathnote:deathnote_map_generated.
			ItemProperties.register(DEATHNOTE_MAP.get(), new ResourceLocation("deathnote:deathnote_map_generated"),
					(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) (ReturnMapFilledProcedure.execute(itemStackToRender)));
		});
	}
}
