/*
 * Carries a button press from the death note page screen to the server as four ints: the button id
 * and a position. It is registered during common setup with an id from the shared counter. On
 * receipt, `handleButtonAction` runs on the server's main thread for the sending player.
 */
package net.solrotec.deathnote.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.procedures.DeathnotePageUseProcedure;
import net.solrotec.deathnote.world.inventory.DeathNotePageGuiMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DeathNotePageGuiButtonMessage {
	private final int buttonID, x, y, z;

	public DeathNotePageGuiButtonMessage(FriendlyByteBuf buffer) {
		// Ints are read in the same order `buffer` writes them: `buttonID`, `x`, `y`, `z`.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public DeathNotePageGuiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DeathNotePageGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z);
	}

	public static void handler(DeathNotePageGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// For client-to-server packets `getSender` is the sending player, and the action is
		// deferred to the main thread so world access happens there.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Only button 0 has an action; any other id is ignored.
		if (buttonID == 0) {
			// Passes the static `guistate` map of `DeathNotePageGuiMenu`, since this message
			// carries no text fields of its own.
			DeathnotePageUseProcedure.execute(world, x, y, z, entity, DeathNotePageGuiMenu.guistate);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeathnoteMod.addNetworkMessage(DeathNotePageGuiButtonMessage.class, DeathNotePageGuiButtonMessage::buffer, DeathNotePageGuiButtonMessage::new, DeathNotePageGuiButtonMessage::handler);
	}
}
