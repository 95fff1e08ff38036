/*
 * Holds per-player data: a `lastMap` stack stored in a capability attached to every `Player`. It
 * also defines a message that copies that data from server to client. When the server calls
 * `syncPlayerVariables`, the client handler writes the received stack into the local player's
 * capability, which `MapGuiScreen` then reads. `mapSize` is a shared setting for the map screen's
 * size.
 */
package net.solrotec.deathnote.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.solrotec.deathnote.DeathnoteMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DeathnoteModVariables {
	/**
	 * Side length in map units. `MapGuiScreen` multiplies it by 16, so 8 gives 128 pixels.
	 */
	public static double mapSize = 8;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registered on both sides during common setup, taking an id from the mod's shared
		// counter.
		DeathnoteMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * The capability is looked up by the `PlayerVariables` type through the token.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Every `Player` entity gets its own provider, stored under the
			// "deathnote:player_variables" key.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("deathnote", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one `PlayerVariables`. The lazy optional always hands out this same
		 * instance.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Answers only for `PLAYER_VARIABLES_CAPABILITY` and returns empty for any other
			// capability. The `side` argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public ItemStack lastMap = ItemStack.f_41583_;

		public void syncPlayerVariables(Entity entity) {
			// Sends only to this player, and does nothing when the entity is not a `ServerPlayer`,
			// for example on the client.
			if (entity instanceof ServerPlayer serverPlayer)
				DeathnoteMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decoding wraps the received stack in a new `PlayerVariables`, which the handler then
			// copies from.
			this.data.lastMap = buffer.m_130267_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// Only `lastMap` is written, so it is the only value that reaches the client.
			buffer.m_130055_(message.data.lastMap);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// If the local player has no capability, the stack is written into a throwaway
				// object and the update is lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.lastMap = message.data.lastMap;
			});
			context.setPacketHandled(true);
		}
	}
}
