// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (ResourceKey<T>) intern(registry.location, location);
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name) {
        return (ResourceKey<Registry<T>>) intern(new ResourceLocation("minecraft", "root"), name);
    }

    private static ResourceKey<?> intern(ResourceLocation registryName, ResourceLocation location) {
        return VALUES.computeIfAbsent(registryName + " / " + location, key -> new ResourceKey<>(registryName, location));
    }

    public ResourceLocation location() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
