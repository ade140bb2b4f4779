// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public static <T> RegistryObject<T> of(ResourceLocation id, T value) {
        RegistryObject<T> object = new RegistryObject<>(id);
        object.value = value;
        return object;
    }

    /**
     * Set only by DeferredRegister here; Forge resolves the value by name from the registry.
     */
    void fill(T value) {
        this.value = value;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }
}
