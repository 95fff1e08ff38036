// Stand-in for Minecraft's MapColor: the colour a block shows on a map.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor NONE = new MapColor(0), GRASS = new MapColor(0x7FB238), STONE = new MapColor(0x707070), WATER = new MapColor(0x4040FF), PLANT = new MapColor(0x007C00), WOOD = new MapColor(0x8F7748);
	public final int f_283871_;

	public MapColor(int col) {
		this.f_283871_ = col;
	}
}
