/*
 * Holds the deferred block register for the deathnote namespace with a single entry,
 * deathnote_stand. Its supplier builds a new DeathnoteStandBlock only when Forge runs the
 * registration, and the RegistryObject resolves after that.
 */
package net.solrotec.deathnote.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.deathnote.block.DeathnoteStandBlock;

public class DeathnoteModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "deathnote");
	public static final RegistryObject<Block> DEATHNOTE_STAND = REGISTRY.register("deathnote_stand", () -> new DeathnoteStandBlock());
}
