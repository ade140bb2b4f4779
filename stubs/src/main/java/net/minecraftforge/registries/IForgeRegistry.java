// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();

    void register(ResourceLocation id, T value);

    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    Collection<T> getValues();
}
