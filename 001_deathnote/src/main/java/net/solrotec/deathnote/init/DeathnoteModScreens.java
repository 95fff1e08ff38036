/*
 * On the client, binds each registered menu type to its screen constructor during client setup. It
 * also applies text updates from the server to whatever screen is currently open.
 */
package net.solrotec.deathnote.init;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.solrotec.deathnote.client.gui.DeathNotePageGuiScreen;
import net.solrotec.deathnote.client.gui.DeathnoteGuiScreen;
import net.solrotec.deathnote.client.gui.MapGuiScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeathnoteModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers can run off the main thread, so the screen bindings are queued to
		// run on it.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(DeathnoteModMenus.DEATHNOTE_GUI.get(), DeathnoteGuiScreen::new);
			MenuScreens.m_96206_(DeathnoteModMenus.MAP_GUI.get(), MapGuiScreen::new);
			MenuScreens.m_96206_(DeathnoteModMenus.DEATH_NOTE_PAGE_GUI.get(), DeathNotePageGuiScreen::new);
		});
	}

	public static void setText(String boxid, String value) {
		// Does nothing unless the current screen implements `WidgetScreen` and holds an `EditBox`
		// under "text:" + `boxid`. For example, a `boxid` of "name" looks up the key "text:name".
		if (Minecraft.m_91087_().f_91080_ instanceof WidgetScreen screen && screen.getWidgets().get("text:" + boxid) instanceof EditBox box)
			box.m_94144_(value);
	}

	/**
	 * Screens expose their widgets by string key, so `setText` can find a box without knowing the
	 * concrete screen class.
	 */
	public interface WidgetScreen {
		HashMap<String, Object> getWidgets();
	}
}
