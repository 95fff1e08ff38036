/*
 * Registers the mod's five items in a deferred item register for the deathnote namespace. The
 * stand's item comes from block(), which wraps the registered block in a BlockItem. On the client,
 * setup attaches two item property functions. They read numbers from each rendered stack through
 * ReturnDeathnoteModelProcedure and ReturnMapFilledProcedure, so item models can pick variants
 * from NBT.
 */
package net.solrotec.deathnote.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.deathnote.item.DeathnoteItem;
import net.solrotec.deathnote.item.DeathnoteMapItem;
import net.solrotec.deathnote.item.DeathnoteOpenItem;
import net.solrotec.deathnote.procedures.ReturnDeathnoteModelProcedure;
import net.solrotec.deathnote.procedures.ReturnMapFilledProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeathnoteModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "deathnote");
	public static final RegistryObject<Item> DEATHNOTE = REGISTRY.register("deathnote", () -> new DeathnoteItem());
	public static final RegistryObject<Item> DEATHNOTE_MAP = REGISTRY.register("deathnote_map", () -> new DeathnoteMapItem());
	/**
	 * Only the block's RegistryObject is needed here; the block itself is fetched inside the
	 * supplier, which runs at registration time.
	 */
	public static final RegistryObject<Item> DEATHNOTE_STAND = block(DeathnoteModBlocks.DEATHNOTE_STAND);
	public static final RegistryObject<Item> DEATHNOTE_OPEN = REGISTRY.register("deathnote_open", () -> new DeathnoteOpenItem());
	public static final RegistryObject<Item> DEATHNOTE_PAGE = REGISTRY.register("deathnote_page", () -> new Item(new Item.Properties()));

	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// Takes only the path of the block's id, so the item becomes deathnote_stand in this
		// register's deathnote namespace.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the property registration onto the main thread, since client setup
		// events can run in parallel with other mods.
		event.enqueueWork(() -> {
			// The model reads its deathnote:deathnote_model value as the stack's "model" NBT
			// number narrowed to float.
			ItemProperties.register(DEATHNOTE.get(), new ResourceLocation("deathnote:deathnote_model"),
					(itemStackToRender, clientWorld, entity, itemEntityId) ->
							(float) ReturnDeathnoteModelProcedure.execute(itemStackToRender));

			ItemProperties.register(DEATHNOTE_MAP.get(), new ResourceLocation("deathnote:deathnote_map_generated"),
					(itemStackToRender, clientWorld, entity, itemEntityId) ->
							(float) ReturnMapFilledProcedure.execute(itemStackToRender));
		});
	}
}
