/*
 * Carries a button press from the death note screen to the server. It sends the button id, a
 * position and the current text of the screen's boxes as a string map. On the server's main
 * thread, `handleButtonAction` merges that text into `DeathnoteGuiMenu.guistate` and then runs the
 * procedure for the button: write, previous or next. The message is registered during common setup
 * with an id from the shared counter.
 */
package net.solrotec.deathnote.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.procedures.DeathnoteButtonNextProcedure;
import net.solrotec.deathnote.procedures.DeathnoteButtonPreviousProcedure;
import net.solrotec.deathnote.procedures.DeathnoteButtonWriteProcedure;
import net.solrotec.deathnote.world.inventory.DeathnoteGuiMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DeathnoteGuiButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * The contents of the screen's text boxes, keyed by name and sent with every press.
	 */
	private final HashMap<String, String> textstate;

	public DeathnoteGuiButtonMessage(FriendlyByteBuf buffer) {
		// The four ints are read before the map, mirroring the order in `buffer`.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), readTextState(buffer));
	}

	public DeathnoteGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(DeathnoteGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z);
		writeTextState(message.textstate, buffer);
	}

	/**
	 * The wire format is an int count followed by alternating key and value strings. For example,
	 * {"a": "b"} becomes 1, "a", "b", and an empty map writes only the count 0.
	 */
	public static void writeTextState(HashMap<String, String> map, FriendlyByteBuf buffer) {
		buffer.writeInt(map.size());
		for (HashMap.Entry<String, String> entry : map.entrySet()) {
			buffer.m_130070_(entry.getKey());
			buffer.m_130070_(entry.getValue());
		}
	}

	public static HashMap<String, String> readTextState(FriendlyByteBuf buffer) {
		// The map is rebuilt from the count. If a key appears twice, the later value wins.
		int size = buffer.readInt();
		HashMap<String, String> map = new HashMap<>();
		for (int i = 0; i < size; i++)
			map.put(buffer.m_130277_(), buffer.m_130277_());
		return map;
	}

	public static void handler(DeathnoteGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap<String, Object> guistate = DeathnoteGuiMenu.guistate;
		// The text is merged in before any procedure runs, so the write procedure sees the latest
		// box contents. Keys that are not sent keep their earlier values.
		guistate.putAll(textstate);
		// Id 0 writes, 1 goes to the previous page and 2 to the next. The page buttons only
		// receive the player, and any other id does nothing.
		if (buttonID == 0) {
			DeathnoteButtonWriteProcedure.execute(world, x, y, z, entity, guistate);
		}
		if (buttonID == 1) {
			DeathnoteButtonPreviousProcedure.execute(entity);
		}
		if (buttonID == 2) {
			DeathnoteButtonNextProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DeathnoteMod.addNetworkMessage(DeathnoteGuiButtonMessage.class, DeathnoteGuiButtonMessage::buffer, DeathnoteGuiButtonMessage::new, DeathnoteGuiButtonMessage::handler);
	}
}
