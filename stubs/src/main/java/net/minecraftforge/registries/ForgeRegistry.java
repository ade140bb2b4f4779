// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, T value) {
        // Accepts writes at any time with no lock, unlike Forge, which rejects registration once
        // the registry is locked.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        ids.put(value, id);
    }

    @Override
    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Collection<T> getValues() {
        return byId.values();
    }
}
