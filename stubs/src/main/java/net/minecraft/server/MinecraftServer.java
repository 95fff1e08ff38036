// Stand-in for Minecraft's MinecraftServer: the integrated server, its level and its player.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	public final ServerLevel level = new ServerLevel(this);
	public ServerPlayer player;
}
