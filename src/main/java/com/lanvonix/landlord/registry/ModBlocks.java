/*
 * Declares the mod's two blocks through one DeferredRegister, which register attaches to the mod
 * event bus. The RegistryObject fields hold nothing until that registration fires, so calling
 * get() on them earlier fails.
 */
package com.lanvonix.landlord.registry;

import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.block.HauntedChestBlock;
import com.lanvonix.landlord.block.LockedSpruceTrapdoorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    private static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, LandlordMod.MODID);

    /**
     * Copies every property of the vanilla chest, Blocks.f_50087_, so it breaks, sounds and burns
     * like that block unless HauntedChestBlock overrides it.
     */
    public static final RegistryObject<Block> HAUNTED_CHEST =
        BLOCKS.register("haunted_chest", () -> new HauntedChestBlock(
            BlockBehaviour.Properties.m_60926_(Blocks.f_50087_)));

    /**
     * Starts from a copy of Blocks.f_50217_'s properties, and the later m_60913_ call replaces the
     * values it sets with -1.0F and 3600000.0F, so those win over the copied ones.
     */
    public static final RegistryObject<Block> LOCKED_SPRUCE_TRAPDOOR =
        BLOCKS.register("locked_spruce_trapdoor", () -> new LockedSpruceTrapdoorBlock(
            BlockBehaviour.Properties.m_60926_(Blocks.f_50217_).m_60913_(-1.0F, 3600000.0F)));

    private ModBlocks() {
    }

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
