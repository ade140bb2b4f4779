/*
 * Registers one block entity type that reuses ChestBlockEntity for the haunted_chest block.
 * register must get the mod event bus, or the type never enters the registry.
 */
package com.lanvonix.landlord.registry;

import com.lanvonix.landlord.LandlordMod;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, LandlordMod.MODID);

    public static final RegistryObject<BlockEntityType<ChestBlockEntity>> HAUNTED_CHEST =
        BLOCK_ENTITIES.register("haunted_chest", () ->
            BlockEntityType.Builder.m_155273_(ChestBlockEntity::new, ModBlocks.HAUNTED_CHEST.get()).m_58966_(null));

    private ModBlockEntities() {
    }

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
