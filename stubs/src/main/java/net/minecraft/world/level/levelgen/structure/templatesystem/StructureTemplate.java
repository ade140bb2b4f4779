// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** A saved block layout: positions relative to its origin. */
public class StructureTemplate {
    private final BlockPos size;
    private final Map<BlockPos, BlockState> blocks;

    public StructureTemplate(BlockPos size, Map<BlockPos, BlockState> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    public BlockPos getSize() {
        return size;
    }

    /** Sets each block at pos plus its offset, with the given flags. */
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        blocks.forEach((offset, state) -> level.m_7731_(pos.m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_()), state, flags));
        return !blocks.isEmpty();
    }
}
