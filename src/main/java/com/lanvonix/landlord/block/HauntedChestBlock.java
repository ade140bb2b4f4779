/*
 * Chest block whose block entity type comes from ModBlockEntities.HAUNTED_CHEST. Passing ::get
 * defers reading that registry entry until the chest asks for it.
 */
package com.lanvonix.landlord.block;

import com.lanvonix.landlord.registry.ModBlockEntities;

import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HauntedChestBlock extends ChestBlock {
    public HauntedChestBlock(BlockBehaviour.Properties properties) {
        super(properties, ModBlockEntities.HAUNTED_CHEST::get);
    }
}
