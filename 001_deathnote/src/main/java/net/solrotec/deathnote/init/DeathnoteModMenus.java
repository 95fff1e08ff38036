/*
 * Registers the three menu types under the mod id, plus one server-to-client message for text
 * boxes. On the server, `setText` sends a `SetTextMessage` to a single player. On that player's
 * client, the handler defers to `DeathnoteModScreens.setText`, which writes the value into the
 * matching box of the open screen. The message is registered during common setup and takes its id
 * from `DeathnoteMod`'s shared counter.
 */
package net.solrotec.deathnote.init;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.world.inventory.DeathNotePageGuiMenu;
import net.solrotec.deathnote.world.inventory.DeathnoteGuiMenu;
import net.solrotec.deathnote.world.inventory.MapGuiMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DeathnoteModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, DeathnoteMod.MODID);
	/**
	 * `IForgeMenuType.create` lets each menu constructor also receive the extra buffer that is
	 * sent when the screen is opened.
	 */
	public static final RegistryObject<MenuType<DeathnoteGuiMenu>> DEATHNOTE_GUI = REGISTRY.register("deathnote_gui", () -> IForgeMenuType.create(DeathnoteGuiMenu::new));
	public static final RegistryObject<MenuType<MapGuiMenu>> MAP_GUI = REGISTRY.register("map_gui", () -> IForgeMenuType.create(MapGuiMenu::new));
	public static final RegistryObject<MenuType<DeathNotePageGuiMenu>> DEATH_NOTE_PAGE_GUI = REGISTRY.register("death_note_page_gui", () -> IForgeMenuType.create(DeathNotePageGuiMenu::new));

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// This runs on both sides during common setup, which keeps the message id in step with the
		// other registrations.
		DeathnoteMod.addNetworkMessage(SetTextMessage.class, SetTextMessage::buffer, SetTextMessage::new, SetTextMessage::handler);
	}

	/**
	 * Sets the "text:" + boxid box of the screen the player has open on its client.
	 */
	public static void setText(String boxid, String value, ServerPlayer player) {
		DeathnoteMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SetTextMessage(boxid, value));
	}

	public static class SetTextMessage {
		/**
		 * `boxid` is sent without the "text:" prefix, which the client adds when it looks the box
		 * up.
		 */
		private final String boxid, value;

		public SetTextMessage(String boxid, String value) {
			this.boxid = boxid;
			this.value = value;
		}

		public SetTextMessage(FriendlyByteBuf buffer) {
			// Java evaluates the arguments left to right, so the first string read is `boxid` and
			// the second is `value`, matching the write order in `buffer`.
			this(buffer.m_130277_(), buffer.m_130277_());
		}

		public static void buffer(SetTextMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.boxid);
			buffer.m_130070_(message.value);
		}

		public static void handler(SetTextMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The screen is only touched inside the queued work, which runs on the client's main
			// thread and not on the network thread.
			context.enqueueWork(() -> DeathnoteModScreens.setText(message.boxid, message.value));
			// The packet is marked handled at once, even though the queued update runs later.
			context.setPacketHandled(true);
		}
	}
}
