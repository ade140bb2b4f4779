// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        // Searches only the six registries in ForgeRegistries.ORDER and throws for any other key;
        // Forge accepts any registry key.
        IForgeRegistry<?> registry = ForgeRegistries.ORDER.stream().filter(candidate -> (Object) candidate.getRegistryKey() == key).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No registry " + key));
        return new DeferredRegister<>((IForgeRegistry<T>) registry, modid);
    }

    /**
     * Repeated names are not rejected here, unlike Forge, which throws at once.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        @SuppressWarnings("unchecked")
        RegistryObject<T> entry = (RegistryObject<T>) object;
        entries.put(entry, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    private void onRegister(RegisterEvent event) {
        if (event.getRegistry() != registry) {
            return;
        }
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(object.getId(), value);
            object.fill(value);
        });
    }
}
