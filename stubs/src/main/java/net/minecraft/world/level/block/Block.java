// Stand-in for Minecraft's Block: its states, tags and block entity.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
	public final Set<ResourceLocation> tags = new HashSet<>();
	private final StateDefinition stateDefinition;
	private final BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		this(properties, new BooleanProperty[0]);
	}

	public Block(BlockBehaviour.Properties properties, BooleanProperty... booleans) {
		super(properties);
		Map<Property<?>, Object> values = new HashMap<>();
		for (BooleanProperty p : booleans)
			values.put(p, false);
		this.stateDefinition = new StateDefinition(values.keySet());
		// Every boolean property starts false here; in Minecraft each block registers its own
		// default state.
		this.defaultState = new BlockState(this, values);
	}

	public Block tag(String tag) {
		tags.add(new ResourceLocation(tag));
		return this;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}

	/**
	 * Minecraft gives block entities only to blocks that implement EntityBlock; here every block
	 * has this hook.
	 */
	public BlockEntity newBlockEntity(BlockPos pos) {
		return null;
	}
}
