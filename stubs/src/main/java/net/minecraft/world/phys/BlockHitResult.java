// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** A click on a block. */
public class BlockHitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
