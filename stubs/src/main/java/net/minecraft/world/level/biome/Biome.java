// Stand-in for Minecraft's Biome: its water and foliage colours.
package net.minecraft.world.level.biome;

public class Biome {
	private final int waterColor, foliageColor;

	public Biome(int waterColor, int foliageColor) {
		this.waterColor = waterColor;
		this.foliageColor = foliageColor;
	}

	public int m_47560_() {
		return waterColor;
	}

	public int m_47542_() {
		return foliageColor;
	}
}
