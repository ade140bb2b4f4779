// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads one mod and caches it: it first touches vanilla classes so the host's objects register
 * before the mod's, takes the first modId from META-INF/mods.toml, and walks the class files under
 * that file's root, loading without initializing only those whose bytes contain the Mod descriptor
 * until one's annotation value matches. The match is built with a fresh event bus, which then
 * receives registry events in ForgeRegistries.ORDER, attribute creation, renderer and overlay
 * events on the client, and one contents event per creative tab; the instance is cached only after
 * all these succeed.
 */
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Object mod;
    private static EventBus modBus;

    private ModLoader() {
    }

    public static synchronized Object load() {
        if (mod != null) {
            return mod;
        }
        // The host's own objects are registered before any mod's.
        List.of(Items.AIR, BlockEntityType.CHEST, EntityType.PLAYER);
        CreativeModeTabs.bootstrap();
        try {
            URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
            if (modsToml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            String modId;
            try (InputStream stream = modsToml.openStream()) {
                Matcher matcher = MOD_ID.matcher(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
                if (!matcher.find()) {
                    throw new IllegalStateException("No modId in " + modsToml);
                }
                modId = matcher.group(1);
            }
            Class<?> modClass = findModClass(Path.of(modsToml.toURI()).getParent().getParent(), modId);
            EventBus bus = new EventBus();
            Object constructed = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
            modBus = bus;
            for (IForgeRegistry<?> registry : ForgeRegistries.ORDER) {
                bus.post(new RegisterEvent(registry));
            }
            Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
            bus.post(new EntityAttributeCreationEvent(attributes));
            attributes.forEach(DefaultAttributes::put);
            if (FMLEnvironment.dist == Dist.CLIENT) {
                Minecraft minecraft = Minecraft.m_91087_();
                bus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.entityRenderers, minecraft.blockEntityRenderers));
                bus.post(new RegisterGuiOverlaysEvent(modId, minecraft.overlays));
            }
            for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
                tab.buildContents();
                bus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab))));
            }
            mod = constructed;
            return mod;
        } catch (ReflectiveOperationException | IOException | URISyntaxException exception) {
            throw new IllegalStateException("Could not load the mod", exception);
        }
    }

    public static EventBus modBus() {
        return modBus;
    }

    private static Class<?> findModClass(Path root, String modId) throws IOException, ClassNotFoundException {
        byte[] marker = ("L" + Mod.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                if (!contains(Files.readAllBytes(file), marker)) {
                    continue;
                }
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> candidate = Class.forName(name, false, ModLoader.class.getClassLoader());
                Mod annotation = candidate.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }

    private static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (data[i + j] != marker[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
