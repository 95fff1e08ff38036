// Stand-in for Minecraft's BlockEntity: a block's stored items, reached through the item-handler capability.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class BlockEntity {
	public final BlockPos pos;
	public final ItemStackHandler items;

	public BlockEntity(BlockPos pos, int slots) {
		this.pos = pos;
		this.items = new ItemStackHandler(slots);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Any side gets the item handler; Forge's base block entity offers none unless a subclass
		// supplies it.
		return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> items).cast() : LazyOptional.empty();
	}
}
