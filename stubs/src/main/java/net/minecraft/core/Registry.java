// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Function<ResourceKey<T>, T> loader;
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();

    public Registry(Function<ResourceKey<T>, T> loader) {
        this.loader = loader;
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        // Loads a key on first lookup; the game's registries are filled in advance.
        return holders.computeIfAbsent(key, k -> {
            T value = loader.apply(k);
            if (value == null) {
                throw new IllegalStateException("Missing key in registry: " + k);
            }
            return new Holder.Reference<>(value);
        });
    }
}
