// Stand-in for Minecraft's StateDefinition: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
	private final Set<Property<?>> properties;

	public StateDefinition(Set<Property<?>> properties) {
		this.properties = properties;
	}

	public Property<?> m_61081_(String name) {
		for (Property<?> p : properties)
			if (p.name.equals(name))
				return p;
		return null;
	}
}
