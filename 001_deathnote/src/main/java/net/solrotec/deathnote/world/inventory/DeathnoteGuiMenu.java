/*
 * Backs the note screen on both client and server: building the menu runs the opened procedure for
 * its player, and closing it runs the closed procedure. The nested message carries a mode, a
 * position and the screen's text fields. Its handler merges the text into the static guistate map
 * shared by all menus of this class and, for mode 0, runs the tick procedure for the sending
 * player. The message type is registered during common setup.
 */
package net.solrotec.deathnote.world.inventory;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.init.DeathnoteModMenus;
import net.solrotec.deathnote.network.DeathnoteGuiButtonMessage;
import net.solrotec.deathnote.procedures.DeathNoteGuiThisGUIIsClosedProcedure;
import net.solrotec.deathnote.procedures.DeathNoteGuiThisGUIIsOpenedProcedure;
import net.solrotec.deathnote.procedures.DeathnoteGuiTickProcedure;

public class DeathnoteGuiMenu extends AbstractContainerMenu {
	/**
	 * The map is static, so text merged in from any player's message lands in the same map that
	 * every other open menu reads.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public DeathnoteGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DeathnoteModMenus.DEATHNOTE_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// With no buffer, the position stays at 0, 0, 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// This runs last, after entity and world are set, because the procedure is handed the
		// player.
		DeathNoteGuiThisGUIIsOpenedProcedure.execute(entity);
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player playerIn) {
		// The base close handling runs before the mod's close procedure.
		super.m_6877_(playerIn);
		DeathNoteGuiThisGUIIsClosedProcedure.execute(entity);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class DeathnoteGuiOtherMessage {
		private final int mode, x, y, z;
		private final HashMap<String, String> textstate;

		public DeathnoteGuiOtherMessage(FriendlyByteBuf buffer) {
			// Reads fields in the same order buffer writes them: mode, x, y, z, then the text map.
			// Changing one side without the other misreads every field after the change.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), DeathnoteGuiButtonMessage.readTextState(buffer));
		}

		public DeathnoteGuiOtherMessage(int mode, int x, int y, int z, HashMap<String, String> textstate) {
			this.mode = mode;
			this.x = x;
			this.y = y;
			this.z = z;
			this.textstate = textstate;
		}

		public static void buffer(DeathnoteGuiOtherMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.mode).writeInt(message.x).writeInt(message.y).writeInt(message.z);
			DeathnoteGuiButtonMessage.writeTextState(message.textstate, buffer);
		}

		public static void handler(DeathnoteGuiOtherMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued to the game thread instead of running on the network thread, and
			// the packet is marked handled at once.
			context.enqueueWork(() -> handleOtherAction(context.getSender(), message.mode, message.x, message.y, message.z, message.textstate));
			context.setPacketHandled(true);
		}

		public static void handleOtherAction(Player entity, int mode, int x, int y, int z, HashMap<String, String> textstate) {
			Level world = entity.m_9236_();
			HashMap<String, Object> guistate = DeathnoteGuiMenu.guistate;
			// Text values are strings and overwrite any entry under the same key, including a
			// widget object stored there.
			guistate.putAll(textstate);
			// Any other mode only merges the text and runs nothing.
			if (mode == 0) {
				DeathnoteGuiTickProcedure.execute(world, entity, guistate);
			}
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			// Encoder, decoder and handler are registered together here, where the decoder is the
			// buffer-reading constructor.
			DeathnoteMod.addNetworkMessage(DeathnoteGuiOtherMessage.class, DeathnoteGuiOtherMessage::buffer, DeathnoteGuiOtherMessage::new, DeathnoteGuiOtherMessage::handler);
		}
	}
}
