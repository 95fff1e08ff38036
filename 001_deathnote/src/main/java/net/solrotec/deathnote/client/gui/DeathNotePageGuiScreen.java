/*
 * Client screen for a page menu: it draws the deathnote_page_ui texture, shows thirty strings
 * returned by the ReturnPageVictim procedures for the player, and offers one text box (victim) and
 * one image button. Both widgets are built in m_7856_ and stored in the static guistate map shared
 * with DeathNotePageGuiMenu, under "text:victim" and "button:imagebutton_icon_write". A button
 * click sends DeathNotePageGuiButtonMessage with id 0 and the menu's x, y, z to the server and
 * runs the same handler locally. Whether the button draws and acts depends on
 * DeathnotePageWriteConditionProcedure, which is evaluated again at every draw and every click.
 */
package net.solrotec.deathnote.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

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
import net.solrotec.deathnote.network.DeathNotePageGuiButtonMessage;
import net.solrotec.deathnote.procedures.DeathnotePageWriteConditionProcedure;
import net.solrotec.deathnote.procedures.DeathnotePageWriteReverseConditionProcedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim10Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim11Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim12Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim13Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim14Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim15Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim16Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim17Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim18Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim19Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim1Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim20Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim21Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim22Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim23Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim24Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim25Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim26Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim27Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim28Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim29Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim2Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim30Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim3Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim4Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim5Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim6Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim7Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim8Procedure;
import net.solrotec.deathnote.procedures.ReturnPageVictim9Procedure;
import net.solrotec.deathnote.world.inventory.DeathNotePageGuiMenu;

public class DeathNotePageGuiScreen extends AbstractContainerScreen<DeathNotePageGuiMenu> {
	/**
	 * Alias of DeathNotePageGuiMenu.guistate, so widgets put here can be reached through the
	 * menu's map. Because the map is static, each run of m_7856_ overwrites the previous entries.
	 */
	private final static HashMap<String, Object> guistate = DeathNotePageGuiMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu. It is only forwarded, in the button message and to
	 * handleButtonAction.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ runs. m_88315_, m_7933_ and m_181908_ use it without a check, so none of
	 * them may run before that.
	 */
	EditBox victim;
	ImageButton imagebutton_icon_write;

	public DeathNotePageGuiScreen(DeathNotePageGuiMenu container, Inventory inventory, Component text) {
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
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// victim gets the same arguments after the screen's own calls, so its output comes last,
		// over the rest.
		victim.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture starts 43 left of f_97735_ and 15 above f_97736_. With f_97735_ = 100 and
		// f_97736_ = 50 it covers x 57 to 319 and y 35 to 200.
		guiGraphics.m_280163_(new ResourceLocation("deathnote:textures/screens/deathnote_page_ui.png"), this.f_97735_ - 43, this.f_97736_ - 15, 0, 0, 262, 165, 262, 165);
		// Greyed-out write icon while the page cannot be written
		if (DeathnotePageWriteReverseConditionProcedure.execute(entity)) {
			// Same offsets as imagebutton_icon_write, so this image occupies the button's spot.
			guiGraphics.m_280163_(new ResourceLocation("deathnote:textures/screens/icon_write_disabled.png"), this.f_97735_ + 138, this.f_97736_ + 157, 0, 0, 16, 16, 16, 16);
		}
		// Blend is turned off again so the enableBlend above does not carry into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// This is checked before the focus test on victim, so key 256 always takes this path and
		// is consumed, even while typing.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While m_93696_ holds, every other key goes only to victim and its result is returned;
		// super never sees the key.
		if (victim.m_93696_())
			return victim.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// victim is updated on every call, after the superclass step.
		victim.m_94120_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each of the thirty procedures is called with the player on every invocation. Left
		// column: x -22, y from 9 rising by 8 to 97, then a step of 9 to 106 for entry 13, then by
		// 8 up to 122. Right column: x 108, y 8 to 120 in steps of 8. These coordinates are not
		// offset by f_97735_ or f_97736_ here.
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim1Procedure.execute(entity), -22, 9, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim2Procedure.execute(entity), -22, 17, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim3Procedure.execute(entity), -22, 25, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim4Procedure.execute(entity), -22, 33, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim5Procedure.execute(entity), -22, 41, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim6Procedure.execute(entity), -22, 49, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim7Procedure.execute(entity), -22, 57, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim8Procedure.execute(entity), -22, 65, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim9Procedure.execute(entity), -22, 73, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim10Procedure.execute(entity), -22, 81, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim11Procedure.execute(entity), -22, 89, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim12Procedure.execute(entity), -22, 97, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim13Procedure.execute(entity), -22, 106, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim14Procedure.execute(entity), -22, 114, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim15Procedure.execute(entity), -22, 122, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim16Procedure.execute(entity), 108, 8, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim17Procedure.execute(entity), 108, 16, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim18Procedure.execute(entity), 108, 24, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim19Procedure.execute(entity), 108, 32, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim20Procedure.execute(entity), 108, 40, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim21Procedure.execute(entity), 108, 48, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim22Procedure.execute(entity), 108, 56, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim23Procedure.execute(entity), 108, 64, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim24Procedure.execute(entity), 108, 72, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim25Procedure.execute(entity), 108, 80, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim26Procedure.execute(entity), 108, 88, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim27Procedure.execute(entity), 108, 96, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim28Procedure.execute(entity), 108, 104, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim29Procedure.execute(entity), 108, 112, -16777165, false);
		guiGraphics.m_280056_(this.f_96547_, ReturnPageVictim30Procedure.execute(entity), 108, 120, -16777165, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// A fresh box is created on every call, replacing both the field and the guistate entry.
		// It sits 17 right and 155 down from f_97735_/f_97736_ and is 120 by 20.
		victim = new EditBox(this.f_96547_, this.f_97735_ + 17, this.f_97736_ + 155, 120, 20, Component.m_237115_("gui.deathnote.death_note_page_gui.victim")) {
			{
				// The box starts with no text, so the translated label is set through m_94167_
				// from the start.
				m_94167_(Component.m_237115_("gui.deathnote.death_note_page_gui.victim").getString());
			}

			@Override
			public void m_94164_(String text) {
				// The emptiness test runs after super, so it sees the updated text. Empty text
				// brings the label back; otherwise null clears it.
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.deathnote.death_note_page_gui.victim").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				// Same rule as in m_94164_, so both overrides keep the label in step with
				// m_94155_.
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.deathnote.death_note_page_gui.victim").getString());
				else
					m_94167_(null);
			}
		};
		victim.m_94199_(32767);
		guistate.put("text:victim", victim);
		this.m_7787_(this.victim);
		// 16 by 16 at 138, 157 from f_97735_/f_97736_, the same spot as the disabled icon. The
		// texture is passed as 16 by 32, with a vertical offset of 16.
		imagebutton_icon_write = new ImageButton(this.f_97735_ + 138, this.f_97736_ + 157, 16, 16, 0, 0, 16,
				new ResourceLocation("deathnote:textures/screens/atlas/imagebutton_icon_write.png"), 16, 32, e -> {
					// The condition is checked again at click time. If it is false, nothing is
					// sent and nothing runs locally.
					if (DeathnotePageWriteConditionProcedure.execute(entity)) {
						// Id 0 and x, y, z go to the server, and the same values go to
						// handleButtonAction on the client right after, so both sides run the
						// action for button 0.
						DeathnoteMod.PACKET_HANDLER.sendToServer(new DeathNotePageGuiButtonMessage(0, x, y, z));
						DeathNotePageGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The button draws only while the write condition holds. Otherwise it draws
				// nothing, though it stays added to the screen.
				if (DeathnotePageWriteConditionProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_icon_write", imagebutton_icon_write);
		this.m_142416_(imagebutton_icon_write);
	}
}
