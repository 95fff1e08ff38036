/*
 * A client screen for DeathnoteGuiMenu with one text field and three image buttons, all built in
 * m_7856_. Pressing any button copies the field's text into the shared textstate map under
 * "textin:target". It then sends a DeathnoteGuiButtonMessage with that button's id (0, 1 or 2),
 * the menu's x, y, z and the map to the server, and runs
 * DeathnoteGuiButtonMessage.handleButtonAction locally with the same arguments. The widgets are
 * also published into guistate, and getWidgets hands that map out.
 */
package net.solrotec.deathnote.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.init.DeathnoteModScreens;
import net.solrotec.deathnote.network.DeathnoteGuiButtonMessage;
import net.solrotec.deathnote.world.inventory.DeathnoteGuiMenu;

public class DeathnoteGuiScreen extends AbstractContainerScreen<DeathnoteGuiMenu> implements DeathnoteModScreens.WidgetScreen {
	/**
	 * This is the same map object as DeathnoteGuiMenu.guistate, so widgets put here in m_7856_ can
	 * be read through the menu class as well.
	 */
	private final static HashMap<String, Object> guistate = DeathnoteGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so every open screen writes into one map; each button press overwrites
	 * "textin:target" before the map is sent.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Static and null until m_7856_ assigns it. The methods that dereference it (m_88315_,
	 * m_7933_, m_181908_, m_6574_) rely on m_7856_ having run first.
	 */
	public static EditBox target;
	ImageButton imagebutton_icon_write;
	ImageButton imagebutton_page_backward;
	ImageButton imagebutton_page_forward;

	/**
	 * Copies the menu's world, block position and player so the button lambdas can pass x, y, z
	 * and entity without going back to the menu.
	 */
	public DeathnoteGuiScreen(DeathnoteGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// target is drawn after super and before the m_280072_ pass, so that pass is drawn over
		// the field.
		target.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While target reports m_93696_ true, every key except 256 goes only to the field, so
		// typed letters never reach the container's own key handling.
		if (target.m_93696_()) {
			return target.m_7933_(key, b, c);
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		target.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is read before super and written back after it. If super leads to m_7856_
		// building a fresh target, what the player typed survives.
		String targetValue = target.m_94155_();
		super.m_6574_(minecraft, width, height);
		target.m_94144_(targetValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The field sits at offset (28, 147) from f_97735_/f_97736_ and is 118 by 18, just left of
		// the write button at x offset 148.
		target = new EditBox(this.f_96547_, this.f_97735_ + 28, this.f_97736_ + 147, 118, 18, Component.m_237115_("gui.deathnote.deathnote_gui.target"));
		target.m_94199_(32767);
		guistate.put("text:target", target);
		this.m_7787_(this.target);
		// The texture is 16 by 32 for a 16 by 16 button, with a y step of 16, so the second button
		// state is the lower half of the image.
		imagebutton_icon_write = new ImageButton(this.f_97735_ + 148, this.f_97736_ + 148, 16, 16, 0, 0, 16, new ResourceLocation("deathnote:textures/screens/atlas/imagebutton_icon_write.png"), 16, 32, e -> {
			textstate.put("textin:target", target.m_94155_());
			DeathnoteMod.PACKET_HANDLER.sendToServer(new DeathnoteGuiButtonMessage(0, x, y, z, textstate));
			// Running the handler on the client as well as sending it means client-side stack
			// changes show at once, before the server's result arrives.
			DeathnoteGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_icon_write", imagebutton_icon_write);
		this.m_142416_(imagebutton_icon_write);
		// An x offset of -31 puts this button outside the panel's left edge, next to the one at
		// -1. Both use 23 by 26 textures with a step of 13.
		imagebutton_page_backward = new ImageButton(this.f_97735_ + -31, this.f_97736_ + 149, 23, 13, 0, 0, 13, new ResourceLocation("deathnote:textures/screens/atlas/imagebutton_page_backward.png"), 23, 26, e -> {
			textstate.put("textin:target", target.m_94155_());
			DeathnoteMod.PACKET_HANDLER.sendToServer(new DeathnoteGuiButtonMessage(1, x, y, z, textstate));
			DeathnoteGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_page_backward", imagebutton_page_backward);
		this.m_142416_(imagebutton_page_backward);
		imagebutton_page_forward = new ImageButton(this.f_97735_ + -1, this.f_97736_ + 149, 23, 13, 0, 0, 13, new ResourceLocation("deathnote:textures/screens/atlas/imagebutton_page_forward.png"), 23, 26, e -> {
			textstate.put("textin:target", target.m_94155_());
			DeathnoteMod.PACKET_HANDLER.sendToServer(new DeathnoteGuiButtonMessage(2, x, y, z, textstate));
			DeathnoteGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_page_forward", imagebutton_page_forward);
		this.m_142416_(imagebutton_page_forward);
	}
}
