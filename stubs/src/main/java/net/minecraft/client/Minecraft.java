// Stand-in for Minecraft's client: single player with both sides, item use and the game tick.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
	private static Minecraft instance;
	public final MinecraftServer server = new MinecraftServer();
	public final Level level = new Level(true);
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final GameRenderer f_91063_ = new GameRenderer();

	public static Minecraft m_91087_() {
		return instance;
	}

	public static Minecraft startSingleplayer(String playerName) {
		instance = new Minecraft();
		instance.server.player = new ServerPlayer(instance.server.level, playerName);
		instance.f_91074_ = new LocalPlayer(instance.level, playerName);
		instance.f_91074_.uuid = instance.server.player.uuid;
		return instance;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		// A fixed 427 by 240 size is used here, while the real client passes the window's scaled
		// size and first calls removed() on the screen being replaced.
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public void useItem(InteractionHand hand) {
		for (Player p : new Player[] {f_91074_, server.player}) {
			ItemStack stack = hand == InteractionHand.MAIN_HAND ? p.m_21205_() : p.m_21206_();
			if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, hand)) && !stack.m_41619_())
				stack.m_41720_().m_7203_(p.m_9236_(), p, hand);
		}
	}

	public void tick() {
		server.player.tick();
		f_91074_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		// The client inventory is copied straight from the server player each tick in this stub,
		// where the real client receives it in packets.
		ItemStack[] from = server.player.m_150109_().items, to = f_91074_.m_150109_().items;
		for (int i = 0; i < from.length; i++)
			to[i] = from[i].m_41777_();
		f_91074_.m_150109_().offhand = server.player.m_150109_().offhand.m_41777_();
		f_91074_.m_150109_().selected = server.player.m_150109_().selected;
		if (f_91080_ != null)
			f_91080_.tick();
	}
}
