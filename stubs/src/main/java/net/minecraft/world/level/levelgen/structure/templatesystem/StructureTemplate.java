// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft, placement ignores pivot, settings and random, so templates are never rotated,
 * mirrored or processed.
 */
public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks;

    public StructureTemplate(Map<BlockPos, BlockState> blocks) {
        this.blocks = blocks;
    }

    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        blocks.forEach((offset, state) -> level.m_7731_(pos.m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_()), state, flags));
        return !blocks.isEmpty();
    }
}
