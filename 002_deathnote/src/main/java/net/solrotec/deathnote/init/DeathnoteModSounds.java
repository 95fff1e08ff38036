/*
 * Registers one sound event, write_sound, in the "deathnote" namespace.
 * DeathnoteButtonWriteProcedure looks it up by the id deathnote:write_sound.
 */
package net.solrotec.deathnote.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DeathnoteModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "deathnote");
	public static final RegistryObject<SoundEvent> WRITE_SOUND = REGISTRY.register("write_sound", () -> SoundEvent.m_262824_(new ResourceLocation("deathnote", "write_sound")));
}
