/*
 * Trapdoor that only a held BASEMENT_KEY can toggle; any other use sends "It is locked." to the
 * player while level.f_46443_ is false. It is placed with f_57514_ and f_57516_ both false. Any
 * neighbour change while f_57514_ is true sets both back to false, so a trapdoor opened with the
 * key does not keep that state past the next neighbour update.
 */
package com.lanvonix.landlord.block;

import com.lanvonix.landlord.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.BlockHitResult;

public class LockedSpruceTrapdoorBlock extends TrapDoorBlock {
    public LockedSpruceTrapdoorBlock(BlockBehaviour.Properties properties) {
        super(properties, BlockSetType.f_271100_);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_21120_(hand).m_150930_(ModItems.BASEMENT_KEY.get())) {
            // The new value is the inverse of the current f_57514_, and the same value picks which
            // of the two sounds plays.
            boolean open = !state.m_61143_(f_57514_);
            level.m_7731_(pos, state.m_61124_(f_57514_, open), 10);
            level.m_5594_(player, pos, open ? SoundEvents.f_12629_ : SoundEvents.f_12628_, SoundSource.BLOCKS, 1.0F, 0.9F);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (!level.f_46443_) {
            player.m_5661_(Component.m_237113_("It is locked."), false);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        // A null from super is passed on unchanged; otherwise both properties are forced to false,
        // whatever the placement context produced.
        return state == null ? null : state.m_61124_(f_57514_, false).m_61124_(f_57516_, false);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // super is not called, so the parent's neighbour handling never runs. This branch is the
        // only reaction to a neighbour change, and when f_57514_ is already false nothing happens.
        if (state.m_61143_(f_57514_)) {
            level.m_7731_(pos, state.m_61124_(f_57514_, false).m_61124_(f_57516_, false), 3);
        }
    }
}
