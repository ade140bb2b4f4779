// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Maps ids to objects. */
public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();

    void register(ResourceLocation id, T value);

    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    Collection<T> getValues();
}
