// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
