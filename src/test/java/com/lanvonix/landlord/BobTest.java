/*
 * Tests Bob in a TestWorld with one player, Alex, who joins when the test instance is built.
 * Randomness is controlled by swapping a Dice into Alex or Bob. The tests cover the 101-tick join
 * countdown, chat replies 40 ticks after a message, tool-driven jobs, kill counts and flags in
 * Alex's persistent data, the floor on monster damage, the observer and the night sound. Helpers
 * find Bobs near Alex, count chat lines by text, and list the sizes of dropped stacks.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvonix.landlord.entity.BanishedEntity;
import com.lanvonix.landlord.entity.BobEntity;
import com.lanvonix.landlord.network.BobBlinkPacket;
import com.lanvonix.landlord.network.BobJumpscarePacket;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** Bob joins, talking to Bob, Bob's jobs, killing Bob, Bob killed by a monster, player death and respawn. */
class BobTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private final TestWorld world = new TestWorld();
    /**
     * Alex joins when the instance is built, so the join countdown starts at the first tick of
     * every test.
     */
    private final ServerPlayer alex = world.join("Alex", 0.5, 0.5);
    private final ServerLevel level = world.level;
    /**
     * It has no effect until a test assigns it to a player's or Bob's random field.
     */
    private final Dice dice = new Dice();

    // rolls as the test sets them, so odds come out as needed
    private static final class Dice implements RandomSource {
        /**
         * The float method returns this value, so a test can place it just above or below an odds
         * threshold.
         */
        float f;
        int i;

        /**
         * Clamps i below the bound. For example, i at 5 with a bound of 3 returns 2, so one
         * setting serves bounded calls of any range.
         */
        public int m_188503_(int bound) {
            return Math.min(i, bound - 1);
        }

        public float m_188501_() {
            return f;
        }

        /**
         * The double method returns 0.0 every time.
         */
        public double m_188500_() {
            return 0.0;
        }
    }

    private BobEntity bobAt(double x, double z) {
        return world.spawn(ModEntities.BOB.get(), x, 64.0, z);
    }

    private BanishedEntity banishedAt(double x, double z) {
        return world.spawn(ModEntities.BANISHED.get(), x, 64.0, z);
    }

    private List<BobEntity> bobs() {
        // Only Bobs that pass the m_6084_ predicate are kept, so a killed Bob still in the level
        // does not count.
        return level.m_6443_(BobEntity.class, alex.m_20191_().m_82400_(99.0), b -> b.m_6084_());
    }

    private BobEntity onlyBob() {
        List<BobEntity> bobs = bobs();
        assertEquals(1, bobs.size());
        return bobs.get(0);
    }

    private BobEntity joinedBob() {
        // 101 ticks is the join countdown. The first test shows there is no Bob at tick 100 and
        // one at tick 101.
        world.tick(101);
        return onlyBob();
    }

    private static int count(List<Component> messages, String text) {
        return (int) messages.stream().filter(m -> m.getString().equals(text)).count();
    }

    private int said(String text) {
        return count(alex.systemMessages, text);
    }

    private int bobLines() {
        // Every Bob chat line begins with "<Bob> ", so replies of any text are counted.
        return (int) alex.systemMessages.stream().filter(m -> m.getString().startsWith("<Bob> ")).count();
    }

    private List<Integer> drops(Item item) {
        // Returns one size per matching stack, in level order. List.of(46, 8) therefore means two
        // separate stacks, not one of 54.
        return level.entities().stream().filter(e -> e instanceof ItemEntity d && d.m_6084_() && d.m_32055_().m_150930_(item))
                .map(e -> ((ItemEntity) e).m_32055_().getCount()).toList();
    }

    private static void hand(ServerPlayer player, Item tool, BobEntity bob) {
        // Setting the hand first means the interaction sees this item. AIR stands for an empty
        // hand.
        player.setItemInHand(MAIN, new ItemStack(tool));
        player.interactOn(bob, MAIN);
    }

    private void kill(BobEntity bob) {
        // A player hit of 100 is the kill used throughout.
        bob.m_6469_(DamageSource.playerAttack(alex), 100.0F);
    }

    private void login() {
        // Posts the login event on the Forge bus for the same player object, which acts as a
        // reconnect without a new join.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alex));
    }

    @Test
    void bobJoinsAfterEachLoginAndGivesTips() {
        world.tick(100);
        assertTrue(bobs().isEmpty());
        world.tick(1);
        BobEntity bob = onlyBob();
        assertEquals(1, said("Bob joined the game"));
        // Bob arrives at z -1.5, two blocks behind Alex at 0.5.
        assertEquals(-1.5, bob.m_20189_());
        alex.f_19796_ = dice;
        dice.f = 0.29F;
        dice.i = 3;
        // With the float at 0.29 and the int at 3, the 1,200 ticks after the join are silent. The
        // next tick gives the mining tip.
        world.tick(1200);
        assertEquals(0, bobLines());
        world.tick(1);
        assertEquals(1, said("<Bob> Let's go mining."));
        login();
        // A second login brings back the same Bob rather than a new one.
        assertSame(bob, joinedBob());
        assertEquals(2, said("Bob joined the game"));
    }

    @Test
    void bobRepliesAndAsksToTeleportWhenLost() {
        BobEntity bob = joinedBob();
        alex.f_19796_ = dice;
        alex.chat("hi");
        world.tick(39);
        assertEquals(0, bobLines());
        world.tick(1);
        assertEquals(1, bobLines());
        // Bob is moved 30 blocks off. The login right after has no owner yet, so it sends no line.
        bob.m_6021_(0.5, 64.0, 30.5);
        login();
        assertEquals(1, bobLines());
        hand(alex, Items.IRON_AXE, bob);
        login();
        assertEquals(1, said("<Bob> hey im lost, can i tp to you say yes if i can or no if i cant."));
        // The leading space and mixed case still read as a no.
        alex.chat(" No");
        assertEquals(1, said("<Bob> okay."));
        assertEquals(30.5, bob.m_20189_());
        login();
        // The yes is taken by Bob and is not echoed as Alex's chat line. Bob then moves to z 2.0.
        alex.chat("YES");
        assertEquals(0, said("<Alex> YES"));
        assertEquals(1, said("<Bob> thanks."));
        assertEquals(2.0, bob.m_20189_());
    }

    @Test
    void bobChopsWithAnAxeAndGreetsWithoutATool() {
        BobEntity bob = bobAt(3.5, 0.5);
        hand(alex, Items.AIR, bob);
        assertEquals(1, count(alex.clientMessages, "<Bob> Hi."));
        // Places a three-block column at x 4, z 4 for the axe job to chop.
        for (int y = 64; y < 67; y++) {
            level.m_7731_(new BlockPos(4, y, 4), Blocks.f_50000_.m_49966_(), 3);
        }
        hand(alex, Items.IRON_AXE, bob);
        assertEquals(1, count(alex.clientMessages, "<Bob> I'll chop trees for you."));
        // The axe is taken out of Alex's hand when the job is given.
        assertTrue(alex.m_21120_(MAIN).m_41619_());
        world.tick(200);
        // One stack of 6 drops from the three-block column after 200 ticks.
        assertEquals(List.of(6), drops(Items.f_41837_));
        assertEquals(1, said("<Bob> I got you some wood."));
    }

    @Test
    void bobGuardsWearsArmourAndFollows() {
        BobEntity bob = bobAt(1.5, 0.5);
        bob.f_19796_ = dice;
        hand(alex, Items.IRON_SWORD, bob);
        // A banished 15 blocks off is not targeted within two ticks. One 12.5 blocks off is
        // targeted on the next tick, so the guard range lies between the two.
        banishedAt(1.5, 15.5);
        world.tick(2);
        assertEquals(null, bob.m_5448_());
        BanishedEntity near = banishedAt(1.5, 13.0);
        world.tick(1);
        assertSame(near, bob.m_5448_());
        // Of two helmets, Bob wears one and the other stays on the ground as one drop.
        for (int n = 0; n < 2; n++) {
            level.m_7967_(new ItemEntity(level, bob.m_20185_(), 64.0, bob.m_20189_(), new ItemStack(Items.IRON_HELMET)));
        }
        world.tick(2);
        assertTrue(bob.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.IRON_HELMET));
        assertEquals(1, drops(Items.IRON_HELMET).size());
        alex.m_6021_(0.5, 64.0, 40.5);
        world.tick(1);
        // Alex jumps to z 40.5 and Bob lands at 42.0 within one tick.
        assertEquals(42.0, bob.m_20189_());
        // An owner in another level is out of reach: Bob does not jump to their spot in his own.
        ServerPlayer away = new ServerPlayer(world.server, new ServerLevel(world.server), alex.m_36316_());
        away.m_6021_(0.5, 64.0, 80.5);
        world.server.m_6846_().getPlayers().set(0, away);
        world.tick(1);
        assertEquals(42.0, bob.m_20189_(), 1.0);
    }

    @Test
    void killingBobHauntsAndTheFifthKillMakesAStalker() {
        // The first kill sets the count to 1 and sets the haunted flag. A new Bob appears at once,
        // still owned by Alex.
        BobEntity bob = joinedBob();
        kill(bob);
        CompoundTag data = alex.getPersistentData();
        assertEquals(1, data.m_128451_(BobEntity.PLAYER_KILLS_TAG));
        assertTrue(data.m_128471_(BobEntity.HAUNTED_TAG));
        assertEquals(alex.m_20148_(), onlyBob().getOwnerId());
        alex.setItemInHand(MAIN, new ItemStack(Items.RED_BED));
        // Using the bed is refused with "nuh uh" and the spot above stays empty.
        alex.useItemOn(MAIN, new BlockPos(3, 63, 3));
        assertEquals(1, said("nuh uh"));
        assertTrue(level.m_8055_(new BlockPos(3, 64, 3)).m_60795_());
        // Four more kills make five in total. The fifth sets the stalker flag, sends a 40-tick
        // jumpscare and leaves no Bob.
        for (int n = 0; n < 4; n++) {
            kill(onlyBob());
        }
        assertTrue(data.m_128471_(BobEntity.STALKER_TAG));
        assertTrue(alex.packets.contains(new BobJumpscarePacket(40)));
        assertTrue(alex.sounds.contains(ModSounds.BOB_JUMPSCARE.get()));
        assertTrue(bobs().isEmpty());
        login();
        world.tick(101);
        // The count stays at the first join's 1, so after the stalker flag a login brings no Bob.
        assertEquals(1, said("Bob joined the game"));
    }

    @Test
    void bobKilledByALandlordLeavesTheGame() {
        BobEntity bob = joinedBob();
        var landlord = world.spawn(ModEntities.LANDLORD.get(), 4.5, 64.0, 4.5);
        // The landlord's killing blow also leaves the landlord dead. The player gets the leave
        // lines, a 70-tick blink and the dead flag, and Bob does not return.
        bob.m_6469_(DamageSource.mobAttack(landlord), 100.0F);
        assertFalse(landlord.m_6084_());
        assertEquals(1, said("Bob left the game"));
        assertEquals(1, said("Alex no, it cannot be NO BOB!"));
        assertTrue(alex.packets.contains(new BobBlinkPacket(70)));
        assertTrue(alex.getPersistentData().m_128471_(BobEntity.DEAD_TAG));
        login();
        world.tick(101);
        assertTrue(bobs().isEmpty());
    }

    @Test
    void playerDeathEndsBobAndRespawnKeepsFlags() {
        // The kill sets the observer cooldown to 12000. Five ticks later the player dies, and the
        // copy made on respawn holds 12000 - 5 = 11995.
        kill(joinedBob());
        world.tick(5);
        alex.m_6469_(DamageSource.mobAttack(banishedAt(2.5, 2.5)), 100.0F);
        assertTrue(bobs().isEmpty());
        ServerPlayer next = world.server.m_6846_().respawn(alex);
        CompoundTag data = next.getPersistentData();
        assertTrue(data.m_128471_(BobEntity.NO_RETURN_TAG));
        assertTrue(data.m_128471_(BobEntity.HAUNTED_TAG));
        assertEquals(11995, data.m_128451_(BobEntity.OBSERVER_COOLDOWN_TAG));
        world.tick(101);
        assertTrue(bobs().isEmpty());
    }

    @Test
    void replyOddsKillsAndEndFlags() {
        BobEntity bob = joinedBob();
        alex.f_19796_ = dice;
        // 0.66 gets no reply and 0.65 does, so the reply threshold lies between them.
        dice.f = 0.66F;
        alex.chat("nice day");
        world.tick(40);
        assertEquals(0, bobLines());
        dice.f = 0.65F;
        alex.chat("nice day");
        world.tick(40);
        assertEquals(1, said("<Bob> yeah."));
        kill(bob);
        // Once Bob has been killed, even a roll of 0.99 gets the angry line.
        dice.f = 0.99F;
        alex.chat("nice day");
        world.tick(40);
        assertEquals(1, said("<Bob> do you want me to get mad."));
        CompoundTag data = alex.getPersistentData();
        // Five kills, or any one of the three flags, silence the reply. Only the "yeah." and the
        // angry line make the final count of 2.
        data.m_128405_(BobEntity.PLAYER_KILLS_TAG, 5);
        alex.chat("hi bob");
        // The count is reset to 1 before the flags, so each silenced reply below is caused by its
        // flag alone.
        data.m_128405_(BobEntity.PLAYER_KILLS_TAG, 1);
        for (String flag : List.of(BobEntity.STALKER_TAG, BobEntity.NO_RETURN_TAG, BobEntity.DEAD_TAG)) {
            data.m_128379_(flag, true);
            alex.chat("hi bob");
            data.m_128473_(flag);
        }
        world.tick(40);
        assertEquals(2, bobLines());
    }

    @Test
    void jobsWork23TimesIn200TicksAndDropTheFloors() {
        BobEntity bob = bobAt(0.5, 0.5);
        bob.f_19796_ = dice;
        hand(alex, Items.IRON_PICKAXE, bob);
        // The pickaxe job drops nothing until its 200th tick. It then drops 46 of one item and 23
        // each of three others, twice and once per each of 23 runs.
        world.tick(199);
        assertTrue(drops(Items.f_42594_).isEmpty());
        world.tick(1);
        assertEquals(List.of(46), drops(Items.f_42594_));
        assertEquals(List.of(23), drops(Items.f_42413_));
        assertEquals(List.of(23), drops(Items.f_151050_));
        assertEquals(List.of(23), drops(Items.f_42415_));
        assertEquals(1, said("<Bob> I blocked out of the hole. Here's what I found."));
        // mined, then filled as Bob blocked out
        assertTrue(level.m_8055_(new BlockPos(0, 63, 0)).m_60713_(Blocks.f_50652_));
        // Bob ends at z 2.0 after blocking out of the hole he dug.
        assertEquals(2.0, bob.m_20189_());
        hand(alex, Items.IRON_AXE, bob);
        world.tick(200);
        // With no trees placed, the axe job still yields a stack of 4.
        assertEquals(List.of(4), drops(Items.f_41837_));
        hand(alex, Items.IRON_PICKAXE, bob);
        world.tick(1);
        // only a job resumed from saved data near its end can finish under 8 stone
        CompoundTag tag = bob.saveWithoutId(new CompoundTag());
        tag.m_128405_("JobTicks", 1);
        bob.load(tag);
        world.tick(1);
        // The resumed job yields its own stack of 8 beside the earlier 46.
        assertEquals(List.of(46, 8), drops(Items.f_42594_));
    }

    @Test
    void onlyTheFirstPlayerToHandAToolOwnsBob() {
        ServerPlayer sam = world.join("Sam", 2.5, 0.5);
        BobEntity bob = bobAt(1.5, 2.5);
        hand(alex, Items.IRON_SWORD, bob);
        sam.setGameMode(GameType.CREATIVE);
        // A creative player handing an axe changes neither the owner nor the running job, and
        // keeps the axe.
        hand(sam, Items.IRON_AXE, bob);
        assertEquals(alex.m_20148_(), bob.getOwnerId());
        assertTrue(bob.hasActiveJob());
        assertFalse(sam.m_21120_(MAIN).m_41619_());
    }

    @Test
    void monsterHitsLeaveBobOneHealthPlayersKill() {
        BobEntity bob = bobAt(1.5, 2.5);
        DamageSource monster = DamageSource.mobAttack(banishedAt(2.5, 2.5));
        // Worked numbers: 5 monster damage takes Bob to 35. A further 35 would reach 0, but it
        // returns false and leaves 1. A player hit still kills him.
        assertTrue(bob.m_6469_(monster, 5.0F));
        assertEquals(35.0F, bob.m_21223_());
        assertFalse(bob.m_6469_(monster, 35.0F));
        assertEquals(1.0F, bob.m_21223_());
        kill(bob);
        assertFalse(bob.m_6084_());
    }

    @Test
    void observerCooldownAndBlinding() {
        kill(joinedBob());
        assertEquals(12000, alex.getPersistentData().m_128451_(BobEntity.OBSERVER_COOLDOWN_TAG));
        for (int n = 0; n < 4; n++) {
            kill(onlyBob());
        }
        // The block at x 48 is where the observer is expected, and it appears at x 48.5 on the
        // 21st tick.
        level.m_7731_(new BlockPos(48, 63, 0), Blocks.STONE.m_49966_(), 2);
        alex.f_19796_ = dice;
        world.tick(20);
        assertTrue(bobs().isEmpty());
        world.tick(1);
        BobEntity observer = onlyBob();
        assertTrue(observer.m_20067_());
        assertEquals(48.5, observer.m_20185_());
        world.tick(10);
        // After the observer appears the cooldown reads 12000 again.
        assertEquals(12000, alex.getPersistentData().m_128451_(BobEntity.OBSERVER_COOLDOWN_TAG));
        assertFalse(alex.hasEffect(MobEffects.f_19610_));
        // After this call on Alex, the next tick applies the effect and the observer is gone.
        alex.m_146922_(-90.0F);
        world.tick(1);
        assertTrue(alex.hasEffect(MobEffects.f_19610_));
        assertTrue(bobs().isEmpty());
    }

    @Test
    void nightSoundAtMostOnceANightAndOnlyAtNight() {
        kill(joinedBob());
        alex.f_19796_ = dice;
        // day 0, with no night stored yet, rolls as a new night too
        dice.f = 0.5F;
        // At 0.5 the roll fails even though the 30 ticks cross 13000.
        level.setDayTime(12990);
        world.tick(30);
        assertEquals(0, heard());
        // The failed roll still stored the night, so it is cleared to let the same night roll
        // again.
        alex.getPersistentData().m_128473_("BobNightSoundNight");
        dice.f = 0.49F;
        dice.i = 5;
        // With the int at 5, nothing plays for five ticks and the sound comes on the sixth. Each
        // play adds two entries.
        level.setDayTime(13000);
        world.tick(5);
        assertEquals(0, heard());
        world.tick(1);
        assertEquals(2, heard());
        dice.f = 0.5F;
        // The next night fails at 0.5. The one after plays again on its sixth tick, which shows
        // one roll per night.
        level.setDayTime(24000 + 12990);
        world.tick(30);
        assertEquals(2, heard());
        dice.f = 0.49F;
        level.setDayTime(48000 + 13000);
        world.tick(5);
        assertEquals(2, heard());
        world.tick(1);
        assertEquals(4, heard());
        world.tick(100);
        // after the night nothing rolls or plays
        level.setDayTime(72000 + 23001);
        world.tick(20);
        assertEquals(4, heard());
    }

    private int heard() {
        // Compares by identity with the registered sound, so other sounds are ignored.
        return (int) alex.sounds.stream().filter(s -> s == ModSounds.BOB_NOTHING_WITHOUT_ME.get()).count();
    }
}
