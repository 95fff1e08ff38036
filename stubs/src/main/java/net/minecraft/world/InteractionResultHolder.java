// Stand-in for Minecraft's InteractionResultHolder: what an item use hands back.
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final T object;

	public InteractionResultHolder(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}
}
