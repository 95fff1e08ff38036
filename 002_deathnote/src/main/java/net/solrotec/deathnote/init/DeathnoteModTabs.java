/*
 * Registers a creative tab with the title key item_group.deathnote.creative_tab_deathnote and a
 * DEATHNOTE icon. The tab lists DEATHNOTE first, then DEATHNOTE_MAP.
 */
package net.solrotec.deathnote.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class DeathnoteModTabs {
	/**
	 * The item suppliers run when the tab is built, so DeathnoteModItems must be registered before
	 * then.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "deathnote");
	public static final RegistryObject<CreativeModeTab> CREATIVE_TAB_DEATHNOTE = REGISTRY.register("creative_tab_deathnote",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.deathnote.creative_tab_deathnote")).m_257737_(() -> new ItemStack(DeathnoteModItems.DEATHNOTE.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(DeathnoteModItems.DEATHNOTE.get());
				tabData.m_246326_(DeathnoteModItems.DEATHNOTE_MAP.get());
			}).m_257652_());
}
