// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockHitResult hit;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public Level getLevel() {
        return player.m_9236_();
    }

    public Player getPlayer() {
        return player;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getItemInHand() {
        return stack;
    }

    public BlockPos getClickedPos() {
        BlockPos clicked = hit.getBlockPos();
        // Steps up when the clicked block is not replaceable; the game steps toward the clicked
        // face instead.
        return getLevel().m_8055_(clicked).m_247087_() ? clicked : clicked.m_7494_();
    }
}
