// Stand-in for Minecraft's Player: inventory, open menu, messages, cooldowns and levels.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public int f_36078_;
	public AbstractContainerMenu f_36096_;
	public String actionBarMessage;
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	public Player(Level level, String name) {
		super(level, name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.items[inventory.selected];
	}

	@Override
	public ItemStack m_21206_() {
		return inventory.offhand;
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.items[inventory.selected] = stack;
		else
			inventory.offhand = stack;
	}

	public void m_6915_() {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		// Minecraft falls back to the player's own inventory menu here; this stub leaves no menu
		// at all (null).
		f_36096_ = null;
	}

	/**
	 * The actionBar flag is ignored and the text is only stored, where Minecraft shows it in chat
	 * or on the action bar.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		actionBarMessage = message.getString();
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public void m_6756_(int levels) {
		f_36078_ = Math.max(0, f_36078_ + levels);
	}

	public void tick() {
		cooldowns.tick();
		for (int i = 0; i < inventory.items.length; i++)
			tickStack(inventory.items[i], i, i == inventory.selected);
		tickStack(inventory.offhand, 0, false);
	}

	private void tickStack(ItemStack stack, int slot, boolean selected) {
		if (!stack.m_41619_())
			stack.m_41720_().m_6883_(stack, m_9236_(), this, slot, selected);
	}
}
