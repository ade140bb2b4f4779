// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");

    private CreativeModeTabs() {
    }

    public static void bootstrap() {
        // Registers only these three tabs, each with just a title and no icon or contents, unlike
        // the game's full set.
        for (ResourceKey<CreativeModeTab> key : List.of(f_256791_, f_256968_, f_256731_)) {
            ForgeRegistries.CREATIVE_MODE_TABS.register(key.location(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + key.location().getPath())).m_257652_());
        }
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", name));
    }
}
