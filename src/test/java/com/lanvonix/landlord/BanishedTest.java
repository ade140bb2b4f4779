/*
 * Drives the banished and the cursed villager through a TestWorld using ticks, player attacks and
 * direct damage. It checks a chain of events: three player hits start a transformation, the
 * banished gives way to a cursed villager that hunts a player, and the hunt ends in a new
 * banished. Each test builds its scene from a fresh world. Players join through a helper that
 * flags them so no Bob arrives. The checks count chat lines, sent packets and entities found by
 * class.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvonix.landlord.entity.BanishedEntity;
import com.lanvonix.landlord.entity.CursedVillagerEntity;
import com.lanvonix.landlord.network.CursedFlashPacket;
import com.lanvonix.landlord.network.PlayWavSoundPacket;
import com.lanvonix.landlord.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The banished and the cursed villager. */
class BanishedTest {
    /**
     * JUnit creates one instance per test method, so every test starts with its own world and no
     * entities or messages carry over.
     */
    private final TestWorld world = new TestWorld();

    /**
     * The player stands at x 0.5 and the given z. The flag is set before any tick runs, so the
     * join countdown never gets a chance to act.
     */
    private static ServerPlayer join(TestWorld in, double z) {
        ServerPlayer player = in.join("A", 0.5, z);
        // Bob's join countdown would spawn a Bob into these scenes.
        player.getPersistentData().m_128379_("BobNoReturn", true);
        return player;
    }

    private CursedVillagerEntity spawn(double x) {
        return world.spawn(ModEntities.CURSED_VILLAGER.get(), x, 64, 0.5);
    }

    // The target goal searches one tick in ten; the hunt starts on the tick it takes the player.
    private CursedVillagerEntity hunt(CursedVillagerEntity cursed) {
        // The 200-tick cap stops a villager that never finds a target from looping forever. The
        // loop exits on the first tick a target is read back.
        for (int i = 0; i < 200 && cursed.m_5448_() == null; i++) {
            world.tick(1);
        }
        return cursed;
    }

    /**
     * Only exact matches count, and a line sent twice counts twice.
     */
    private static long said(ServerPlayer player, String text) {
        return player.systemMessages.stream().filter(m -> m.getString().equals(text)).count();
    }

    /**
     * Keeps the level's own order, which the tests below rely on when they index into the result.
     */
    private static <T extends Entity> List<T> all(TestWorld in, Class<T> type) {
        return in.level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Worked numbers: the banished loses 1 per attack, so two attacks take it from 30 to 28. The
     * third attack returns false and does no damage, and it starts the transformation. Four "Don't
     * do that." lines come from the interaction plus three attacks.
     */
    @Test
    void banishedTransformsOnThirdPlayerHit() {
        ServerPlayer player = join(world, 3.5);
        BanishedEntity banished = world.spawn(ModEntities.BANISHED.get(), 0.5, 64, 0.5);
        // The two blocks sit on either side of the banished before the first tick. They set the
        // value that is read back as -90.
        world.level.m_7731_(new BlockPos(3, 64, 0), Blocks.f_220832_.m_49966_(), 2);
        world.level.m_7731_(new BlockPos(-5, 64, 0), Blocks.f_220832_.m_49966_(), 2);
        world.tick(1);
        assertEquals(-90.0F, banished.m_146908_(), 0.01F);
        player.interactOn(banished, InteractionHand.MAIN_HAND);
        player.attack(banished);
        player.attack(banished);
        world.tick(1);
        assertEquals(28.0F, banished.m_21223_());
        // Knockback would have moved it.
        assertEquals(0.5, banished.m_20189_());
        assertFalse(player.attack(banished));
        assertEquals(4, said(player, "Don't do that."));
        assertTrue(banished.isTransforming());
        assertEquals("animation.the_banished.transformation_preview", banished.getAnimatableInstanceCache().getManager()
                .getAnimationControllers().get("main_controller").getTriggeredAnimation().getAnimationStages().get(0).animationName());
        assertFalse(player.attack(banished));
        assertEquals(28.0F, banished.m_21223_());
        // The third hit starts the transformation with no tick in between. After 63 more ticks the
        // banished is still alive, and it is removed on the 64th.
        world.tick(63);
        assertTrue(banished.m_6084_());
        world.tick(1);
        assertTrue(banished.m_213877_());
        // The villager already targets the hitter on the tick it appears. That is sooner than the
        // one-in-ten-ticks search could find a player.
        CursedVillagerEntity cursed = all(world, CursedVillagerEntity.class).get(0);
        assertSame(player, cursed.m_5448_());
    }

    @Test
    void onlyPlayerHitsCountTowardTheTransformation() {
        ServerPlayer player = join(world, 3.5);
        BanishedEntity banished = world.spawn(ModEntities.BANISHED.get(), 0.5, 64, 0.5);
        // Each hit comes from a newly spawned cursed villager. Three mob hits of 1 take health
        // from 30 to 27 but add nothing to the hit count.
        for (int i = 0; i < 3; i++) {
            banished.m_6469_(DamageSource.mobAttack(spawn(4.5)), 1.0F);
        }
        assertEquals(27.0F, banished.m_21223_());
        player.attack(banished);
        player.attack(banished);
        assertFalse(banished.isTransforming());
        player.attack(banished);
        assertTrue(banished.isTransforming());
    }

    @Test
    void reloadedTransformationTakesNearestPlayerWithin32() {
        ServerPlayer hitter = join(world, 3.5);
        BanishedEntity banished = world.spawn(ModEntities.BANISHED.get(), 0.5, 64, 0.5);
        for (int i = 0; i < 3; i++) {
            hitter.attack(banished);
        }
        // 10 of the 64 transformation ticks pass before the save. The loaded copies therefore need
        // 53 more ticks plus one to convert.
        world.tick(10);
        CompoundTag saved = banished.saveWithoutId(new CompoundTag());
        // The hitter is not in this world, so the stored target matches no listed player.
        TestWorld other = new TestWorld();
        ServerPlayer near = join(other, 10.5);
        // One copy stands 10 blocks from the player at z 10.5. The other stands 41 blocks away,
        // past the 32 limit, so its villager gets no target.
        for (double z : new double[] {0.5, -30.5}) {
            BanishedEntity loaded = ModEntities.BANISHED.get().m_20615_(other.level);
            loaded.load(saved);
            loaded.m_6021_(0.5, 64, z);
            other.level.m_7967_(loaded);
        }
        other.tick(53);
        assertEquals(2, all(other, BanishedEntity.class).stream().filter(BanishedEntity::isTransforming).count());
        other.tick(1);
        List<CursedVillagerEntity> cursed = all(other, CursedVillagerEntity.class);
        // This assumes the near copy's villager comes first in level order, because that copy was
        // added first.
        assertSame(near, cursed.get(0).m_5448_());
        assertNull(cursed.get(1).m_5448_());
    }

    @Test
    void cursedVillagerHunts320TicksThenTurnsBanished() {
        ServerPlayer player = join(world, 6.5);
        player.m_20331_(true);
        // The hunt begins on the tick the player is taken. Counting that tick, 318 more plus one
        // make the 320 ticks that match the flash packet.
        CursedVillagerEntity cursed = hunt(spawn(0.5));
        assertSame(player, cursed.m_5448_());
        assertTrue(player.packets.contains(new CursedFlashPacket(320)));
        assertTrue(player.packets.contains(new PlayWavSoundPacket("cursed_villager_chase", 2)));
        assertTrue(player.hasEffect(MobEffects.f_19610_));
        assertTrue(player.hasEffect(MobEffects.f_19597_));
        world.tick(318);
        // The chase WAV is sent once per hunt and is not repeated while the hunt runs.
        assertEquals(1, player.packets.stream().filter(PlayWavSoundPacket.class::isInstance).count());
        assertTrue(cursed.m_6084_());
        world.tick(1);
        assertTrue(cursed.m_213877_());
        assertEquals(1, all(world, BanishedEntity.class).size());
        // After the hunt a player target is refused, also once saved and loaded.
        cursed.m_6710_(player);
        assertNull(cursed.m_5448_());
        CursedVillagerEntity loaded = ModEntities.CURSED_VILLAGER.get().m_20615_(world.level);
        loaded.load(cursed.saveWithoutId(new CompoundTag()));
        loaded.m_6710_(player);
        assertNull(loaded.m_5448_());
    }

    @Test
    void losingTheTargetRestartsTheFullHunt() {
        ServerPlayer player = join(world, 6.5);
        player.m_20331_(true);
        CursedVillagerEntity cursed = hunt(spawn(0.5));
        // The target is lost 200 ticks into the hunt. The second hunt still runs the full 319 plus
        // one ticks, so elapsed time is not kept.
        world.tick(200);
        player.setGameMode(GameType.CREATIVE);
        world.tick(1);
        assertNull(cursed.m_5448_());
        player.setGameMode(GameType.SURVIVAL);
        // Clearing the packets first means the count below sees only the second hunt's WAV.
        player.packets.clear();
        hunt(cursed);
        world.tick(318);
        assertTrue(cursed.m_6084_());
        assertEquals(1, player.packets.stream().filter(PlayWavSoundPacket.class::isInstance).count());
        world.tick(1);
        assertTrue(cursed.m_213877_());
    }

    @Test
    void onlyAPlayerKillCursesThePlayer() {
        ServerPlayer player = join(world, 6.5);
        CursedVillagerEntity byMob = spawn(0.5);
        CursedVillagerEntity byPlayer = spawn(2.5);
        // 100 damage comes from each source. Only the player's kill sends the line and sets
        // BanishedCurse on that player.
        byMob.m_6469_(DamageSource.mobAttack(byPlayer), 100.0F);
        assertEquals(0, said(player, "It is not over."));
        byPlayer.m_6469_(DamageSource.playerAttack(player), 100.0F);
        assertTrue(byPlayer.m_213877_());
        assertEquals(1, said(player, "It is not over."));
        assertTrue(player.getPersistentData().m_128471_("BanishedCurse"));
    }
}
