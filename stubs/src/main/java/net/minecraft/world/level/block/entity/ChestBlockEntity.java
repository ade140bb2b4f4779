// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps a custom name but no item slots, unlike the game's chest.
 */
public class ChestBlockEntity extends BlockEntity {
    private Component customName;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
    }

    public void m_58638_(Component name) {
        this.customName = name;
    }

    public Component m_7770_() {
        return customName;
    }
}
