package net.solrotec.deathnote.item;

import net.minecraft.world.item.Item;

public class DeathnoteMapItem extends Item {
	public DeathnoteMapItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
