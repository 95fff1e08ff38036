/*
 * Handles right-clicks with the DEATHNOTE_MAP item. The first use of an ungenerated map picks a
 * random centre near the click. It places Blocks.f_50087_ on the surface there and fills it from
 * the deathnote:chests/deathnote loot table. It then records a surface colour for every column of
 * a square grid around that centre into the stack's tag, and marks the map generated. Surface
 * heights come from MapReturnSurfaceProcedure scanning down from y=320, and colours come from
 * MapReturnColorProcedure. Every use stores a copy of the held map as the player's lastMap, and
 * after generation a delayed task opens MapGui.
 */
package net.solrotec.deathnote.procedures;

import io.netty.buffer.Unpooled;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.network.NetworkHooks;
import net.solrotec.deathnote.DeathnoteMod;
import net.solrotec.deathnote.init.DeathnoteModItems;
import net.solrotec.deathnote.network.DeathnoteModVariables;
import net.solrotec.deathnote.world.inventory.MapGuiMenu;

@Mod.EventBusSubscriber
public class MapRightclickedProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Proceeds only when the event's hand equals the player's m_7655_ hand; events for any
		// other hand return here.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With a null event nothing is cancelled or denied; everything else runs the same.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack newMap = ItemStack.f_41583_;
		double len = 0;
		double half_width = 0;
		double k = 0;
		double column_x = 0;
		double curorigin_z = 0;
		double curorigin_x = 0;
		double column_z = 0;
		double counter = 0;
		// Everything below needs DEATHNOTE_MAP in the m_21205_ slot; a non-living entity yields
		// the empty stack and stops here.
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE_MAP.get()) {
			newMap = (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_41777_();
			ItemStack _setval = newMap;
			// This copy is stored on every use, generated or not; for a new map it predates
			// generation and is replaced in the delayed task.
			entity.getCapability(DeathnoteModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.lastMap = _setval.m_41777_();
				capability.syncPlayerVariables(entity);
			});
			if (newMap.m_41784_().m_128471_("generated") == false) {
				// Cancels the click when the event allows it, otherwise sets a DENY result.
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				} else if (event != null && event.hasResult()) {
					event.setResult(Event.Result.DENY);
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Generating treasure..."), (true));
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(newMap.m_41720_(), 50);
				// The centre is a random offset of up to 512 blocks on each axis from the click,
				// so x=100 gives a centre x between -412 and 612.
				curorigin_x = x + Mth.m_216263_(RandomSource.m_216327_(), -512, 512);
				curorigin_z = z + Mth.m_216263_(RandomSource.m_216327_(), -512, 512);
				// scan downwards from the build limit to the first surface block
				k = 320;
				for (int index0 = 0; index0 < 320; index0++) {
					// Here half_width, column_x and column_z are still 0, so this scans the exact centre
					// column from y=320 down to the first surface block.
					if (!(MapReturnSurfaceProcedure.execute(world, curorigin_x - half_width + column_x, k, curorigin_z - half_width + column_z) == true)) {
						k = k - 1;
					} else {
						break;
					}
				}
				// If no surface block is found, k ends at 0 after 320 decrements and the block
				// goes to y=1; y=0 itself is never tested.
				world.m_7731_(BlockPos.m_274561_(curorigin_x, k + 1, curorigin_z), Blocks.f_50087_.m_49966_(), 3);
				counter = 0;
				// The ServerLevel cast is reached only after the client-side and null-server
				// checks pass.
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack stk : world.m_7654_().m_278653_()
							.m_278676_(new ResourceLocation("deathnote:chests/deathnote"))
							.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						BlockEntity ent = world.m_7702_(BlockPos.m_274561_(curorigin_x, k + 1, curorigin_z));
						if (ent != null) {
							// Each stack goes to slot counter plus a random offset from 0 to 8,
							// truncated to int, so the third stack (counter 2) lands in a slot
							// from 2 to 10.
							int slotid = (int) (counter + Mth.m_216263_(RandomSource.m_216327_(), 0, 8));
							ItemStack stackToSet = stk.m_41777_();
							ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable modifiable)
									modifiable.setStackInSlot(slotid, stackToSet);
							});
						}
						counter = counter + 1;
					}
				}
				// Only the centre is stored in absolute coordinates; the colour keys below are
				// offsets from centre minus half_width.
				newMap.m_41784_().m_128347_("mid.x", curorigin_x);
				newMap.m_41784_().m_128347_("mid.z", curorigin_z);
				len = DeathnoteModVariables.mapSize;
				// half_width is half the map width in blocks, so columns run from centre-half_width to
				// centre+half_width; mapSize 8 gives 128 columns each way from -64.
				half_width = len * 16d / 2d;
				column_x = 0;
				// Walks a len*16 by len*16 grid, with x outer and z inner, resetting column_z for
				// each row; mapSize 8 gives 16384 columns.
				for (int index1 = 0; index1 < (int) (len * 16d); index1++) {
					column_z = 0;
					for (int index2 = 0; index2 < (int) (len * 16d); index2++) {
						// Each column's chunk goes to forceChunk with add false, which only drops a
						// deathnote ticket for it: no chunk is force-loaded or left loaded here.
						if (world instanceof ServerLevel _level)
							ForgeChunkManager.forceChunk(_level, "deathnote",
									new BlockPos(world.m_46865_(new BlockPos((int) (curorigin_x - half_width + column_x), 0, (int) (curorigin_z - half_width + column_z))).m_7697_().f_45578_, 0,
											world.m_46865_(new BlockPos((int) (curorigin_x - half_width + column_x), 0, (int) (curorigin_z - half_width + column_z))).m_7697_().f_45579_),
									world.m_46865_(new BlockPos((int) (curorigin_x - half_width + column_x), 0, (int) (curorigin_z - half_width + column_z))).m_7697_().f_45578_,
									world.m_46865_(new BlockPos((int) (curorigin_x - half_width + column_x), 0, (int) (curorigin_z - half_width + column_z))).m_7697_().f_45579_, false, true);
						// Repeats the downward scan for each column, leaving k at the surface y,
						// or at 0 when nothing is found.
						k = 320;
						for (int index3 = 0; index3 < 320; index3++) {
							if (!(MapReturnSurfaceProcedure.execute(world, curorigin_x - half_width + column_x, k, curorigin_z - half_width + column_z) == true)) {
								k = k - 1;
							} else {
								break;
							}
						}
						// Keys join the two offsets with a dot, and DecimalFormat "##" prints
						// whole numbers without a fraction, so column 5, 12 becomes "5.12".
						newMap.m_41784_().m_128347_((new DecimalFormat("##").format(column_x) + "." + new DecimalFormat("##").format(column_z)),
								MapReturnColorProcedure.execute(world, curorigin_x - half_width + column_x, k, curorigin_z - half_width + column_z));
						column_z = column_z + 1;
					}
					column_x = column_x + 1;
				}
				// Once this is set, later clicks skip generation and only refresh lastMap.
				newMap.m_41784_().m_128379_("generated", true);
				// The main-hand stack is set to a single copy carrying the new tag.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = newMap.m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Runs after a delay of 50 via queueServerWork and re-reads the held item, so
				// lastMap gets the generated stack; if the player no longer holds the map, nothing
				// happens.
				DeathnoteMod.queueServerWork(50, () -> {
					if ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41720_() == DeathnoteModItems.DEATHNOTE_MAP
							.get()) {
						ItemStack _setval1 = (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_);
						entity.getCapability(DeathnoteModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.lastMap = _setval1.m_41777_();
							capability.syncPlayerVariables(entity);
						});
						if (entity instanceof ServerPlayer _ent) {
							// The menu buffer carries the original click position, not the map
							// centre.
							BlockPos _bpos = BlockPos.m_274561_(x, y, z);
							NetworkHooks.openScreen(_ent, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("MapGui");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new MapGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
								}
							}, _bpos);
						}
					}
				});
			}
		}
	}
}
