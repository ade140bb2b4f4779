// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

/** A chest's block entity with its custom name; storage is not part of the stand-in. */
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
