/*
 * An item that opens the `DeathnoteGuiMenu` screen when used, passing the user's block position as
 * extra data. On every inventory tick it hands the stack to
 * `DeathNoteItemInInventoryTickProcedure`.
 */
package net.solrotec.deathnote.item;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.solrotec.deathnote.procedures.DeathNoteItemInInventoryTickProcedure;
import net.solrotec.deathnote.world.inventory.DeathnoteGuiMenu;

public class DeathnoteItem extends Item {
	public DeathnoteItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The superclass result is returned unchanged. Opening the screen is only a side effect.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The screen is opened only when the user is a `ServerPlayer`, so on the client this
		// method does nothing beyond the superclass behaviour.
		if (entity instanceof ServerPlayer serverPlayer) {
			BlockPos _bpos = entity.m_20183_();
			// `NetworkHooks.openScreen` writes `_bpos` into the extra data sent to the client. The
			// client-side menu therefore reads the same position as the server-side one built
			// below.
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("DeathnoteGui");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server builds its own buffer containing only the position, so its menu
					// constructor reads the same layout as the client's.
					return new DeathnoteGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		return ar;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs after the default inventory tick, on whichever side ticks the inventory.
		DeathNoteItemInInventoryTickProcedure.execute(itemstack);
	}
}
