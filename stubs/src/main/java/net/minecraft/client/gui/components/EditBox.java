// Stand-in for Minecraft's EditBox: a text box a player types into, with a length limit and a suggestion.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	public String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height);
		this.font = font;
	}

	public void type(String text) {
		focused = true;
		for (char c : text.toCharArray())
			m_94164_(String.valueOf(c));
	}

	public void m_94164_(String text) {
		// This always appends at the end and cuts at the limit, while the real EditBox inserts at
		// the cursor and drops disallowed characters.
		value = (value + text).substring(0, Math.min(maxLength, value.length() + text.length()));
		m_94192_(value.length());
	}

	public void m_94192_(int pos) {
	}

	public String m_94155_() {
		return value;
	}

	public void m_94144_(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
		m_94192_(this.value.length());
	}

	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
	}

	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (!focused)
			return false;
		// Only backspace, GLFW key 259, is handled here.
		if (key == 259 && !value.isEmpty()) {
			value = value.substring(0, value.length() - 1);
			m_94192_(value.length());
		}
		return true;
	}

	public void m_94120_() {
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		guiGraphics.m_280056_(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
	}
}
