/*
 * Drives the mod's entities through server ticks in a small TestWorld and checks their timing and
 * rules. The tests cover the once-a-second curse checks, the landlord's hunting and rent hits, and
 * its head-rip finisher. They also cover the stalker's reaction to the player's gaze, the
 * chest-spawned chase with its wall and time limit, and block breaking toward a target. Rolls
 * replaces an entity's random source so every chance succeeds, and it records the bounds that are
 * asked for. Each test builds its own TestWorld, and some build several in turn.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvonix.landlord.entity.CursedVillagerEntity;
import com.lanvonix.landlord.entity.LandlordEntity;
import com.lanvonix.landlord.entity.MannequinEntity;
import com.lanvonix.landlord.registry.ModBlocks;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Curse stalking, the landlord and the mannequin. */
class LandlordTest {
    // every roll comes out 0 so every chance hits; the bounds asked show the odds
    static final class Rolls implements RandomSource {
        /**
         * Every bound passed to m_188503_, kept in call order so a test can compare the whole
         * sequence at once.
         */
        final List<Integer> bounds = new ArrayList<>();

        /**
         * Records the bound, then returns 0, the lowest value in the range 0 to bound - 1.
         */
        public int m_188503_(int bound) {
            bounds.add(bound);
            return 0;
        }

        /**
         * The float and double draws also return their lowest value.
         */
        public float m_188501_() {
            return 0;
        }

        public double m_188500_() {
            return 0;
        }
    }

    /**
     * Joins at (0.5, 64, 0.5) facing +z, the point that the distances in these tests are measured
     * from.
     */
    static ServerPlayer player(TestWorld w) {
        ServerPlayer p = w.join("p", 0.5, 0.5);
        // keeps Bob, started by the login, out of the world
        p.getPersistentData().m_128379_("BobNoReturn", true);
        return p;
    }

    /**
     * Places a landlord on the x 0.5 line, so its distance from the player is z - 0.5, and gives
     * it a Rolls source.
     */
    static LandlordEntity landlord(TestWorld w, double z) {
        LandlordEntity l = w.spawn(ModEntities.LANDLORD.get(), 0.5, 64, z);
        l.f_19796_ = new Rolls();
        return l;
    }

    /**
     * Lists the level's entities of one type, in the level's order.
     */
    static <T> List<T> all(TestWorld w, Class<T> type) {
        return w.level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static boolean is(TestWorld w, int x, int y, int z, Block block) {
        return w.level.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    /**
     * Reads the finisher countdown from the saved tag, which is how these tests see it.
     */
    static int ripTicks(LandlordEntity l) {
        return l.saveWithoutId(new CompoundTag()).m_128451_("RipHeadTicks");
    }

    @Test
    void cursedPlayerIsStalkedEachSecond() {
        TestWorld w = new TestWorld();
        ServerPlayer p = player(w);
        p.getPersistentData().m_128379_(LandlordEvents.LANDLORD_CURSE_TAG, true);
        p.getPersistentData().m_128379_(LandlordEvents.BANISHED_CURSE_TAG, true);
        Rolls rolls = new Rolls();
        p.f_19796_ = rolls;
        // Nineteen ticks pass without a single roll; the first checks come on tick 20.
        w.tick(19);
        assertTrue(rolls.bounds.isEmpty());
        w.tick(1);
        // line 1 in 1500, stalker 1 in 900 at 18 + 0..11 blocks; then the banished curse's 1200 and 700
        assertEquals(List.of(1500, 6, 900, 12, 1200, 5, 700, 12, 3), rolls.bounds);
        assertEquals("Rent is due.", p.systemMessages.get(0).getString());
        assertEquals("You should have listened.", p.systemMessages.get(1).getString());
        // After the checks, a landlord in stalker mode and a cursed villager both target the
        // cursed player.
        LandlordEntity l = all(w, LandlordEntity.class).get(0);
        assertTrue(l.isStalkerMode());
        assertSame(p, l.m_5448_());
        assertSame(p, all(w, CursedVillagerEntity.class).get(0).m_5448_());
    }

    @Test
    void landlordHuntsAndHitsForRent() {
        TestWorld w = new TestWorld();
        ServerPlayer p = player(w);
        LandlordEntity l = landlord(w, 4.5);
        // The landlord starts 4 blocks away, and within two ticks it has targeted and hit the
        // player.
        w.tick(2);
        assertSame(p, l.m_5448_());
        // A full 20 minus one 8-point rent hit; the finisher test's drop from 8.6 to 0.6 shows the
        // same 8.
        assertEquals(12.0F, p.m_21223_());
        assertEquals("rent", p.getLastDamageSource().type().msgId());
        assertSame(l, p.getLastDamageSource().m_7639_());
        assertTrue(p.sounds.contains(SoundEvents.f_11794_));
        Vec3 motion = l.m_20184_();
        p.attack(l);
        // The landlord still holds the same motion object, so the player's hit set no new motion
        // on it.
        assertSame(motion, l.m_20184_());
        // 100 damage is more than the landlord's 60 maximum health, and its death drops a basement
        // key.
        l.m_6469_(DamageSource.playerAttack(p), 100.0F);
        assertTrue(all(w, ItemEntity.class).stream().anyMatch(item -> item.m_32055_().m_150930_(ModItems.BASEMENT_KEY.get())));
    }

    @Test
    void landlordTurnsToMannequinAndRipsItsHead() {
        TestWorld w = new TestWorld();
        player(w).setGameMode(GameType.CREATIVE);
        LandlordEntity l = landlord(w, 3.5);
        MannequinEntity m = w.spawn(ModEntities.MANNEQUIN.get(), 4.5, 64, 3.5);
        w.tick(1);
        // nearer than the player, so faced (+x is yaw -90); the hit comes next tick
        assertEquals(-90.0F, l.m_146908_(), 0.01F);
        assertSame(m, l.m_5448_());
        // Twenty ticks into the finisher, which the finisher test shows starts at 54 ticks.
        w.tick(20);
        // Saved and loaded mid-finisher, both come back with new runtime ids and the rip goes on.
        LandlordEntity l2 = ModEntities.LANDLORD.get().m_20615_(w.level);
        l2.load(l.saveWithoutId(new CompoundTag()));
        MannequinEntity m2 = ModEntities.MANNEQUIN.get().m_20615_(w.level);
        m2.load(m.saveWithoutId(new CompoundTag()));
        // The originals are discarded before the copies are added, so only the copies can finish
        // the rip.
        l.m_146870_();
        m.m_146870_();
        w.level.m_7967_(l2);
        w.level.m_7967_(m2);
        // The 1 + 20 + 35 = 56 ticks cover the 54-tick rip. The mannequin therefore dies only if
        // the loaded landlord kept its countdown and found its target again under a new runtime
        // id.
        w.tick(35);
        assertFalse(m2.m_6084_());
    }

    @Test
    void stalkerLetsGoWhileWatchedAndSpawnsOnlyAlone() {
        TestWorld w = new TestWorld();
        ServerPlayer p = player(w);
        p.getPersistentData().m_128379_(LandlordEvents.LANDLORD_CURSE_TAG, true);
        p.f_19796_ = new Rolls();
        LandlordEntity stalker = landlord(w, 6.5);
        stalker.setStalkerMode(true);
        stalker.m_6710_(p);
        LandlordEntity chest = w.spawn(ModEntities.LANDLORD.get(), 1.5, 64, 6.5);
        chest.setStalkerMode(true);
        chest.setChestSpawned(true);
        chest.m_6710_(p);
        w.tick(1);
        // The player faces +z and can see the stalker, which drops its target. The chest-spawned
        // landlord, also in front of the player, keeps its target.
        assertNull(stalker.m_5448_());
        assertSame(p, chest.m_5448_());
        // within reach, a watched stalker does not even pick the player up
        stalker.m_6021_(0.5, 64, 4.0);
        w.tick(5);
        // Five ticks within reach while being watched leave the player's health at the full 20.
        assertEquals(20.0F, p.m_21223_());
        // Yaw 180 turns the player to face -z, away from the stalker, which takes the player as
        // target on the next tick.
        p.m_146922_(180.0F);
        w.tick(1);
        assertSame(p, stalker.m_5448_());
        stalker.m_146870_();
        chest.m_146870_();
        // This landlord is 60 blocks away. The ticks so far in this world, 1 + 5 + 1 + 13, reach
        // tick 20, where a spawn roll happens, but no landlord is added.
        LandlordEntity near = landlord(w, 60.5);
        w.tick(13);
        assertEquals(List.of(near), all(w, LandlordEntity.class));
        // At 70 blocks the next roll, on tick 40, adds a stalker, so the range that blocks
        // spawning lies between 60 and 70 blocks.
        near.m_6021_(0.5, 64, 70.5);
        w.tick(20);
        assertEquals(2, all(w, LandlordEntity.class).size());
    }

    @Test
    void finisherOnlyWhenTheHitWouldNearlyKill() {
        TestWorld w = new TestWorld();
        ServerPlayer p = player(w);
        // An 8-point hit from 8.6 leaves 0.6, which is not near enough to kill, so it lands as a
        // plain hit.
        p.m_21153_(8.6F);
        landlord(w, 3.5);
        w.tick(1);
        assertEquals(0.6F, p.m_21223_(), 1.0E-4F);

        w = new TestWorld();
        p = player(w);
        // From 8.5 the same hit would leave 0.5, so the finisher runs instead: health holds for 54
        // ticks and the player dies on tick 55.
        p.m_21153_(8.5F);
        landlord(w, 3.5);
        w.tick(54);
        assertEquals(8.5F, p.m_21223_());
        w.tick(1);
        assertFalse(p.m_6084_());

        // a chest landlord refuses every attack for 70 ticks: tries at 1, 21, 41, 61 fail, 81 lands
        w = new TestWorld();
        p = player(w);
        p.m_21153_(8.5F);
        landlord(w, 3.5).setChestSpawned(true);
        w.tick(80);
        // Tick 81 brings the first attack that gets through, and only then is SoundEvents.f_11745_
        // heard.
        assertFalse(p.sounds.contains(SoundEvents.f_11745_));
        w.tick(1);
        assertTrue(p.sounds.contains(SoundEvents.f_11745_));

        w = new TestWorld();
        LandlordEntity l = landlord(w, 3.5);
        MannequinEntity m = w.spawn(ModEntities.MANNEQUIN.get(), 0.5, 64, 0.5);
        w.tick(1);
        // Against a mannequin the finisher starts on the first tick with 54 ticks left.
        assertEquals(54, ripTicks(l));
        // Removing the target in the middle of the rip resets the countdown to 0 on the next tick.
        m.m_146870_();
        w.tick(1);
        assertEquals(0, ripTicks(l));
    }

    @Test
    void chestChaseWallsOffAheadAndEnds() {
        TestWorld w = new TestWorld();
        ServerPlayer p = player(w);
        // hits must not kill the player before the chase runs out
        p.m_20331_(true);
        // STONE and GRASS are already in the row at z 3 where the wall will go.
        w.level.m_7731_(new BlockPos(0, 64, 3), Blocks.STONE.m_49966_(), 3);
        w.level.m_7731_(new BlockPos(1, 64, 3), Blocks.GRASS.m_49966_(), 3);
        LandlordEntity l = landlord(w, -2.5);
        l.setChestSpawned(true);
        w.tick(100);
        assertTrue(is(w, 1, 64, 3, Blocks.GRASS));
        w.tick(1);
        // On tick 101 a wall of Blocks.f_50132_ two blocks high fills x -1 to 1 at z 3. The STONE
        // block is kept, while the GRASS block is overwritten.
        assertTrue(is(w, 0, 64, 3, Blocks.STONE));
        for (BlockPos pos : List.of(new BlockPos(1, 64, 3), new BlockPos(-1, 64, 3), new BlockPos(-1, 65, 3), new BlockPos(0, 65, 3), new BlockPos(1, 65, 3))) {
            assertTrue(w.level.m_8055_(pos).m_60713_(Blocks.f_50132_), pos.toString());
        }
        // The chase lasts 600 ticks: the landlord is alive at 101 + 499 = 600 and gone at 601.
        // This matches the 595 that WorldJobsTest saves after 5 ticks.
        w.tick(499);
        assertTrue(l.m_6084_());
        w.tick(1);
        assertFalse(l.m_6084_());
    }

    @Test
    void breaksTowardTargetOneAtATimeButNotLockedBlocks() {
        TestWorld w = new TestWorld();
        ServerPlayer p = player(w);
        LandlordEntity l = landlord(w, 8.5);
        // held in place so the two columns toward the player stay at z 7 and 6
        l.setAttributeBaseValue(Attributes.f_22279_, 0.0);
        l.m_6710_(p);
        // The column at z 7, next to the landlord, holds Blocks.f_50752_, Blocks.f_50375_ and a
        // locked trapdoor. The column at z 6 holds two STONE blocks.
        w.level.m_7731_(new BlockPos(0, 64, 7), Blocks.f_50752_.m_49966_(), 3);
        w.level.m_7731_(new BlockPos(0, 65, 7), Blocks.f_50375_.m_49966_(), 3);
        w.level.m_7731_(new BlockPos(0, 66, 7), ModBlocks.LOCKED_SPRUCE_TRAPDOOR.get().m_49966_(), 3);
        w.level.m_7731_(new BlockPos(0, 64, 6), Blocks.STONE.m_49966_(), 3);
        w.level.m_7731_(new BlockPos(0, 65, 6), Blocks.STONE.m_49966_(), 3);
        w.tick(1);
        // The lower block at z 6 breaks on the first tick.
        assertTrue(is(w, 0, 64, 6, Blocks.f_50016_));
        w.tick(12);
        assertTrue(is(w, 0, 65, 6, Blocks.STONE));
        w.tick(1);
        // The upper block breaks 13 ticks later, on tick 14, so the landlord breaks one block at a
        // time with a gap in between.
        assertTrue(is(w, 0, 65, 6, Blocks.f_50016_));
        w.tick(20);
        // Twenty ticks later the whole z 7 column, the trapdoor included, is still as it was
        // placed.
        assertTrue(is(w, 0, 64, 7, Blocks.f_50752_));
        assertTrue(is(w, 0, 65, 7, Blocks.f_50375_));
        assertTrue(is(w, 0, 66, 7, ModBlocks.LOCKED_SPRUCE_TRAPDOOR.get()));
    }
}
