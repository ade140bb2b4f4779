// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Only two registry keys are defined here, unlike Minecraft's Registries, which defines many more.
 */
public final class Registries {
    public static final ResourceKey<Registry<DamageType>> f_268580_ = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "damage_type"));
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "creative_mode_tab"));

    private Registries() {
    }
}
