// Stand-in for Minecraft's LootTable: pools of weighted item entries, rolled for items.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
	private static final Random RANDOM = new Random();
	private final JsonObject json;

	LootTable(JsonObject json) {
		this.json = json;
	}

	public List<ItemStack> m_287195_(LootParams params) {
		List<ItemStack> items = new ArrayList<>();
		if (!json.has("pools"))
			return items;
		for (JsonElement p : json.getAsJsonArray("pools")) {
			JsonObject pool = p.getAsJsonObject();
			int total = 0;
			for (JsonElement e : pool.getAsJsonArray("entries"))
				total += weight(e);
			// Rolls must be a plain integer here, and entry conditions, functions and entry types
			// are ignored, all of which Minecraft's tables honour.
			for (int roll = 0; roll < pool.get("rolls").getAsInt() && total > 0; roll++) {
				int pick = RANDOM.nextInt(total);
				for (JsonElement e : pool.getAsJsonArray("entries")) {
					pick -= weight(e);
					if (pick < 0) {
						items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.getAsJsonObject().get("name").getAsString()))));
						break;
					}
				}
			}
		}
		return items;
	}

	private static int weight(JsonElement entry) {
		return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1;
	}
}
