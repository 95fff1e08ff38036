// Stand-in for Forge's ForgeChunkManager: keeps the chunks forced (no chunks are loaded here).
package net.minecraftforge.common.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class ForgeChunkManager {
	public static final Set<String> FORCED = new HashSet<>();

	public static boolean forceChunk(ServerLevel level, String modId, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
		// The level, owner and ticking flag are ignored; Forge tracks forced chunks by owner and
		// ticking.
		String key = modId + " " + chunkX + " " + chunkZ;
		return add ? FORCED.add(key) : FORCED.remove(key);
	}
}
