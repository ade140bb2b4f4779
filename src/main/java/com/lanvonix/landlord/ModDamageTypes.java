/*
 * Holds the resource key landlord:rent for a DamageType entry. The key only names the entry, and
 * the private constructor keeps the class from being instantiated.
 */
package com.lanvonix.landlord;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class ModDamageTypes {
    public static final ResourceKey<DamageType> RENT = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation(LandlordMod.MODID, "rent"));

    private ModDamageTypes() {
    }
}
