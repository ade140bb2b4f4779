// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult useOn(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState old = level.m_8055_(pos);
        if (!old.m_247087_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(context);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(pos, state, 11);
        // Unlike Minecraft, no place sound plays and the block is not told who placed it.
        m_7274_(pos, level, context.getPlayer(), context.getItemInHand(), state);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, context.getPlayer()))) {
            level.m_7731_(pos, old, 11);
            return InteractionResult.FAIL;
        }
        if (!context.getPlayer().m_150110_().f_35937_) {
            context.getItemInHand().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        return false;
    }
}
