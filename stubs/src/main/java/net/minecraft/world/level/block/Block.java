// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private static final Map<BlockState, Integer> STATE_IDS = new HashMap<>();
    private final BlockBehaviour.Properties properties;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> defaults) {
    }

    public BlockBehaviour.Properties properties() {
        return properties;
    }

    public BlockState m_49966_() {
        if (defaultState == null) {
            Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
            createBlockStateDefinition(defaults);
            defaultState = new BlockState(this, defaults);
        }
        return defaultState;
    }

    /**
     * Hands out ids in first-request order from 0, so they differ from the game's fixed state ids
     * and depend on call order.
     */
    public static synchronized int m_49956_(BlockState state) {
        return STATE_IDS.computeIfAbsent(state, key -> STATE_IDS.size());
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos, boolean isMoving) {
    }

    /**
     * Any block may create a block entity here; in the game only blocks implementing EntityBlock
     * do.
     */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
