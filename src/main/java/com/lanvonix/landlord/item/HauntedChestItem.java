package com.lanvonix.landlord.item;

import com.lanvonix.landlord.LandlordEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places the vanilla chest, Blocks.f_50087_, not ModBlocks.HAUNTED_CHEST. The haunted identity
 * exists only as the custom name that m_7274_ (updateCustomBlockEntityTag) writes into the placed
 * block entity.
 */
public class HauntedChestItem extends BlockItem {
    public HauntedChestItem(Item.Properties properties) {
        super(Blocks.f_50087_, properties);
    }

    @Override
    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        // Super runs first so the block entity exists when it is looked up. Its result is returned
        // unchanged, so naming never changes the outcome the caller sees.
        boolean changed = super.m_7274_(pos, level, player, stack, state);
        // Naming happens only when the block entity at pos is a ChestBlockEntity; with any other
        // or none, nothing is renamed.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof ChestBlockEntity chest) {
            chest.m_58638_(Component.m_237113_(LandlordEvents.HAUNTED_CHEST_NAME));
            chest.m_6596_();
        }
        return changed;
    }
}
