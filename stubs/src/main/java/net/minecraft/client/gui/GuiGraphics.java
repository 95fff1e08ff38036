// Stand-in for Minecraft's GuiGraphics: keeps what is drawn on it (strings, fills, blits) so it can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> strings = new ArrayList<>();
	public final List<int[]> fills = new ArrayList<>();
	public final List<ResourceLocation> blits = new ArrayList<>();

	public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
		fills.add(new int[] {x1, y1, x2, y2, colour});
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blits.add(texture);
	}

	public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
		strings.add(text);
		// Width is six per character, whereas Minecraft measures with the font.
		return x + text.length() * 6;
	}
}
