/*
 * Draws a square screen `size` pixels on a side. On every background pass it reads `lastMap` from
 * the client player's capability and fills one 1×1 rectangle per pixel, offset from the screen's
 * left and top edge fields. If the player has no capability, it falls back to a fresh
 * `PlayerVariables`.
 */
package net.solrotec.deathnote.client.gui;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.solrotec.deathnote.network.DeathnoteModVariables;
import net.solrotec.deathnote.world.inventory.MapGuiMenu;

/**
 * Draws the client player's last map: pixel (i, j) in the colour the map stores under "i.j".
 */
public class MapGuiScreen extends AbstractContainerScreen<MapGuiMenu> {
	/**
	 * With the default `mapSize` of 8 this is 128 pixels per side. It is computed when the screen
	 * is built, so later changes to `mapSize` only affect screens opened afterwards.
	 */
	private final int size = (int) (DeathnoteModVariables.mapSize * 16d);

	public MapGuiScreen(MapGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = size;
		this.f_97727_ = size;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		ItemStack map = Minecraft.m_91087_().f_91074_.getCapability(DeathnoteModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new DeathnoteModVariables.PlayerVariables()).lastMap;
		// The "##" pattern prints whole numbers without padding, so i = 5, j = 12 builds the key
		// "5.12".
		DecimalFormat format = new DecimalFormat("##");
		// Issues `size`² fill calls each frame, which is 16384 at size 128.
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				// The stored number is cast to an int and used as the fill colour.
				int colour = (int) map.m_41784_().m_128459_(format.format(i) + "." + format.format(j));
				guiGraphics.m_280509_(this.f_97735_ + i, this.f_97736_ + j, this.f_97735_ + i + 1, this.f_97736_ + j + 1, colour);
			}
		}
	}
}
