// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(key("sound_event"));
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(key("block"));
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(key("item"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(key("entity_type"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(key("block_entity_type"));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);
    /**
     * ORDER is not a Forge field; it lists the only registries this stub can resolve by key.
     */
    public static final List<IForgeRegistry<?>> ORDER = List.of(SOUND_EVENTS, BLOCKS, ITEMS, ENTITY_TYPES, BLOCK_ENTITY_TYPES, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    private static <T> ResourceKey<net.minecraft.core.Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
    }
}
