// Stand-in for Minecraft's LootDataManager: reads loot tables from the mods' data files.
package net.minecraft.world.level.storage.loot;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
	public LootTable m_278676_(ResourceLocation id) {
		String file = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
		// Read from the classpath on every call; Minecraft loads tables from data packs on reload.
		var in = LootDataManager.class.getClassLoader().getResourceAsStream(file);
		if (in == null)
			return new LootTable(new JsonObject());
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new LootTable(JsonParser.parseReader(reader).getAsJsonObject());
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}
}
