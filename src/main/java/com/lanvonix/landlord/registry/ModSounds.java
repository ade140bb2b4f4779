/*
 * Registers four sound events through a Forge deferred register keyed by the mod id. Each public
 * constant is a lazy handle that resolves only after register(IEventBus) has attached the register
 * to the mod event bus.
 */
package com.lanvonix.landlord.registry;

import com.lanvonix.landlord.LandlordMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's sound events. The sound files themselves come from the resource pack that the prompt
 * screen asks for, so the mod ships none.
 */
public final class ModSounds {
    /**
     * The constants below are static initialisers, so every entry is queued here before
     * register(IEventBus) can be called.
     */
    private static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, LandlordMod.MODID);

    public static final RegistryObject<SoundEvent> BOB_JUMPSCARE = register("bob_jumpscare");
    public static final RegistryObject<SoundEvent> BOB_NOTHING_WITHOUT_ME = register("bob_nothing_without_me");
    public static final RegistryObject<SoundEvent> LANDLORD_APPEAR = register("landlord_appear");
    public static final RegistryObject<SoundEvent> LANDLORD_CHASE = register("landlord_chase");

    private ModSounds() {
    }

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }

    /**
     * The id serves as both the registry name and the sound location, so "landlord_chase" becomes
     * MODID:landlord_chase.
     */
    private static RegistryObject<SoundEvent> register(String id) {
        return SOUNDS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation(LandlordMod.MODID, id)));
    }
}
