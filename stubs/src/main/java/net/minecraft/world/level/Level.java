// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final RandomSource random = RandomSource.m_216327_();
    public final List<int[]> levelEvents = new ArrayList<>();
    protected long dayTime;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Stores any position, even outside MIN_Y to MAX_Y, and returns true; the game refuses
     * positions outside the build height and returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            BlockEntity blockEntity = state.m_60734_().newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & 1) != 0) {
            for (BlockPos neighbour : pos.neighbours()) {
                BlockState neighbourState = m_8055_(neighbour);
                neighbourState.m_60734_().m_6861_(neighbourState, this, neighbour, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Ignores drop and breaker, so nothing is dropped; the game drops the block's loot when drop
     * is true.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        m_46796_(2001, pos, Block.m_49956_(state));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Appends type, x, y, z and data to levelEvents instead of broadcasting the event as the game
     * does.
     */
    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(new int[] {type, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), data});
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = 16.0 * Math.max(1.0F, volume);
        for (Player player : players()) {
            if (player != except && player.m_20182_().distanceToSqr(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) < range * range) {
                player.hearSound(sound, source, volume, pitch);
            }
        }
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, entity -> entity != except && filter.test(entity));
    }

    /**
     * A negative range acts as its magnitude here, whereas the game treats a negative range as no
     * distance limit.
     */
    public Player m_45930_(Entity entity, double range) {
        return players().stream()
                .filter(player -> !player.m_5833_() && player.m_20280_(entity) < range * range)
                .min(Comparator.comparingDouble(player -> player.m_20280_(entity)))
                .orElse(null);
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(entity -> entity.m_19879_() == id && !entity.m_213877_()).findFirst().orElse(null);
    }

    /**
     * Returns true even for an entity already present; the game's server level returns false for a
     * duplicate.
     */
    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    public List<Entity> entities() {
        return entities;
    }

    public List<? extends Player> players() {
        return entities.stream().filter(entity -> entity instanceof Player && !entity.m_213877_()).map(Player.class::cast).toList();
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
                return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
            }
        }
        return new BlockPos(pos.m_123341_(), MIN_Y, pos.m_123343_());
    }

    public int m_141937_() {
        return MIN_Y;
    }

    public boolean m_45772_(AABB box) {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(Mth.m_14107_(box.minX), Mth.m_14107_(box.minY), Mth.m_14107_(box.minZ)),
                new BlockPos((int) Math.ceil(box.maxX) - 1, (int) Math.ceil(box.maxY) - 1, (int) Math.ceil(box.maxZ) - 1))) {
            if (!m_8055_(pos).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }
}
