/*
 * A block type with no behaviour of its own, built only from the properties the superclass factory
 * gives it.
 */
package net.solrotec.deathnote.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeathnoteStandBlock extends Block {
	public DeathnoteStandBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}
}
