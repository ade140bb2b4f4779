/*
 * Runs a server-side horror sequence from Forge events, keeping every per-player value as flags
 * and counters in the player's persistent data rather than in fields. Login arms a countdown that
 * the end-phase player tick turns into a companion Bob with timed chat, while chat messages queue
 * delayed replies the tick later sends. Death and the Bob kill tags switch the companion off and
 * start a silent observer, a night sound and a bed ban. Opening a chest named "Haunted Chest" sets
 * a curse and a countdown that the tick converts into a landlord spawn with a camera lock, and
 * curse flags drive random stalkers.
 */
package com.lanvonix.landlord;

import com.lanvonix.landlord.entity.BobEntity;
import com.lanvonix.landlord.entity.CursedVillagerEntity;
import com.lanvonix.landlord.entity.LandlordEntity;
import com.lanvonix.landlord.network.LandlordNetwork;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handlers are instance methods, so Forge only calls them if an instance of this class is
 * registered on the event bus.
 */
public class LandlordEvents {
    public static final String LANDLORD_CURSE_TAG = "LandlordCurse";
    public static final String BANISHED_CURSE_TAG = "BanishedCurse";
    /**
     * Compared exactly and case-sensitively against the chest's name text in isHauntedChest.
     */
    public static final String HAUNTED_CHEST_NAME = "Haunted Chest";
    /**
     * Ticks left before the chest landlord appears; onChestOpen sets it and tickChestScare counts
     * it down.
     */
    private static final String LANDLORD_CHEST_PENDING_TAG = "LandlordChestPendingTicks";
    private static final String LANDLORD_CAMERA_LOCK_TICKS_TAG = "LandlordCameraLockTicks";
    /**
     * Holds the landlord's numeric entity id, which is looked up in the player's current level on
     * each tick of the lock.
     */
    private static final String LANDLORD_CAMERA_TARGET_TAG = "LandlordCameraTarget";
    private static final String BOB_JOIN_TICKS_TAG = "BobJoinTicks";
    private static final String BOB_ACTIVE_TAG = "BobActive";
    private static final String BOB_MESSAGE_TICKS_TAG = "BobMessageTicks";
    /**
     * Night-sound state: the day number last rolled, the time of day to play at (-1 for none), and
     * whether it has played.
     */
    private static final String BOB_NIGHT_SOUND_NIGHT_TAG = "BobNightSoundNight";
    private static final String BOB_NIGHT_SOUND_TRIGGER_TAG = "BobNightSoundTrigger";
    private static final String BOB_NIGHT_SOUND_PLAYED_TAG = "BobNightSoundPlayed";
    /**
     * A queued Bob reply: ticks left before sending, and the text to send.
     */
    private static final String BOB_REPLY_TICKS_TAG = "BobReplyTicks";
    private static final String BOB_REPLY_TEXT_TAG = "BobReplyText";
    private static final String[] LANDLORD_MESSAGES = {"Rent is due.", "Pay up.", "You signed the lease.", "You took what was mine.", "I know where you sleep.", "Late fees apply."};
    private static final String[] BANISHED_MESSAGES = {"You should have listened.", "Don't do that.", "I still remember.", "You woke me up.", "It hurts."};
    private static final String[] BOB_MESSAGES = {"Can I have some food?", "Do you want to play?", "Go mine ores for better gear.", "Let's go mining.", "Wood is useful. Punch a tree if you need tools.", "Bring torches when you go underground.", "Iron armor helps a lot.", "Cook food before a long trip.", "A shield can save you from skeletons.", "Don't dig straight down."};
    private static final String[] BOB_CHAT_REPLIES = {"yeah.", "okay.", "I heard you.", "want to go mining?", "I can help.", "do you have food?", "be careful.", "I am still here."};

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Bob joins 100 ticks after every login, about 5 seconds at 20 ticks per second,
            // because BOB_ACTIVE is reset so tickBob repeats the join flow.
            player.getPersistentData().m_128405_(BOB_JOIN_TICKS_TAG, 100);
            player.getPersistentData().m_128379_(BOB_ACTIVE_TAG, false);
            player.getPersistentData().m_128405_(BOB_MESSAGE_TICKS_TAG, 0);
            // Runs at login only, so a lost Bob asks for a teleport once per session.
            checkLostBob(player);
            LandlordNetwork.sendResourcePackPrompt(player);
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Death fires LivingDeathEvent on the old entity first, so the NO_RETURN flag it sets
            // there reaches the respawned player through this copy.
            player.getPersistentData().m_128379_(BobEntity.NO_RETURN_TAG, event.getOriginal().getPersistentData().m_128471_(BobEntity.NO_RETURN_TAG));
            player.getPersistentData().m_128379_(BobEntity.DEAD_TAG, event.getOriginal().getPersistentData().m_128471_(BobEntity.DEAD_TAG));
            player.getPersistentData().m_128379_(BobEntity.STALKER_TAG, event.getOriginal().getPersistentData().m_128471_(BobEntity.STALKER_TAG));
            player.getPersistentData().m_128379_(BobEntity.HAUNTED_TAG, event.getOriginal().getPersistentData().m_128471_(BobEntity.HAUNTED_TAG));
            player.getPersistentData().m_128405_(BobEntity.OBSERVER_COOLDOWN_TAG, event.getOriginal().getPersistentData().m_128451_(BobEntity.OBSERVER_COOLDOWN_TAG));
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getPersistentData().m_128379_(BobEntity.NO_RETURN_TAG, true);
            player.getPersistentData().m_128379_(BOB_ACTIVE_TAG, false);
            // The flags above are already set even when this early return is taken.
            if (!(player.m_9236_() instanceof ServerLevel level)) {
                return;
            }
            // removes the owned, non-silent Bobs
            level.m_6443_(BobEntity.class, player.m_20191_().m_82400_(2048.0), bob -> player.m_20148_().equals(bob.getOwnerId()) && !bob.m_20067_()).forEach(Entity::m_146870_);
        }
    }

    @SubscribeEvent
    public void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        // Only set by checkLostBob; any reply other than a bare yes or no keeps it pending and is
        // handled as normal chat below.
        if (player.getPersistentData().m_128471_(BobEntity.TELEPORT_PENDING_TAG)) {
            String text = event.getMessage().getString().trim().toLowerCase();
            if (text.equals("yes") || text.equals("no")) {
                player.getPersistentData().m_128379_(BobEntity.TELEPORT_PENDING_TAG, false);
                // A cancelled answer is consumed here and never reaches maybeBobReply.
                event.setCanceled(true);
                if (text.equals("yes")) {
                    BobEntity bob = findOwnedBob(player);
                    // With no owned Bob in range, a "yes" clears the question without any reply.
                    if (bob != null) {
                        bob.teleportToOwner(player);
                        player.m_213846_(bobChat("thanks."));
                    }
                } else {
                    player.m_213846_(bobChat("okay."));
                }
                return;
            }
        }
        maybeBobReply(player, event.getMessage().getString());
    }

    /**
     * Never sends anything itself: it stores the reply text and a 40-tick delay that
     * tickPendingBobReply later delivers, so Bob answers about two seconds after the player.
     */
    private void maybeBobReply(ServerPlayer player, String message) {
        int kills = player.getPersistentData().m_128451_(BobEntity.PLAYER_KILLS_TAG);
        if (message.trim().isEmpty() || kills >= 5 || player.getPersistentData().m_128471_(BobEntity.STALKER_TAG) || player.getPersistentData().m_128471_(BobEntity.NO_RETURN_TAG) || player.getPersistentData().m_128471_(BobEntity.DEAD_TAG)) {
            return;
        }
        String lower = message.trim().toLowerCase();
        // Substring match, so any word containing "bob" counts as addressing him.
        boolean addressed = lower.contains("bob");
        // A greeting is the whole message or its first word followed by a space; "hi!" does not
        // match.
        boolean greeting = lower.equals("hi")
                || lower.equals("hey")
                || lower.equals("hello")
                || lower.startsWith("hi ")
                || lower.startsWith("hey ")
                || lower.startsWith("hello ");
        BobEntity bob = findOwnedBob(player);
        // Compares squared distance, so 64 * 64 = 4096 means within 64 blocks.
        if (bob == null || bob.m_20067_() || bob.m_20280_(player) > 64.0 * 64.0) {
            return;
        }
        // Unprovoked chat gets a reply only 35% of the time, when the roll is at most 0.65.
        if (kills <= 0 && !addressed && !greeting && player.m_217043_().m_188501_() > 0.65F) {
            return;
        }
        // Since kills of 5 or more returned above, a random reply is picked only when kills is 0
        // or less; kills from 1 to 4 always give the fixed warning, e.g. kills = 2 with "nice"
        // skips the 35% gate and queues "do you want me to get mad.".
        String reply = kills <= 0 || kills >= 5
                ? BOB_CHAT_REPLIES[player.m_217043_().m_188503_(BOB_CHAT_REPLIES.length)]
                : "do you want me to get mad.";
        player.getPersistentData().m_128359_(BOB_REPLY_TEXT_TAG, reply);
        // A newer message overwrites the text and restarts the delay, so only the last queued
        // reply is sent.
        player.getPersistentData().m_128405_(BOB_REPLY_TICKS_TAG, 40);
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Once any Bob kill tag is set, a placed bed is replaced at the event position with the
        // default state of Blocks.f_50016_, using flag value 3.
        if (hasKilledBob(player) && event.getPlacedBlock().m_60734_() instanceof BedBlock) {
            level.m_7731_(event.getPos(), Blocks.f_50016_.m_49966_(), 3);
            player.m_213846_(Component.m_237113_("nuh uh").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    @SubscribeEvent
    public void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        BlockState state = player.m_9236_().m_8055_(event.getPos());
        // The event fires for every right-clicked block; only a chest passing isHauntedChest
        // continues.
        if (!isHauntedChest(player, event.getPos(), state)) {
            return;
        }
        // The curse flag makes the scare happen once per player; later opens of the chest do
        // nothing here.
        if (player.getPersistentData().m_128471_(LANDLORD_CURSE_TAG)) {
            return;
        }
        player.getPersistentData().m_128379_(LANDLORD_CURSE_TAG, true);
        // 60 ticks, the same length passed to the overlay, so the landlord appears as the overlay
        // ends.
        player.getPersistentData().m_128405_(LANDLORD_CHEST_PENDING_TAG, 60);
        player.m_6915_();
        awardWhyAdvancement(player);
        LandlordNetwork.sendMistakeOverlay(player, 60);
        // The sound goes out twice, once through the level at the player's position and once
        // through the player.
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.BOB_JUMPSCARE.get(), SoundSource.HOSTILE, 10.0f, 1.0f);
        player.m_6330_(ModSounds.BOB_JUMPSCARE.get(), SoundSource.HOSTILE, 10.0f, 1.0f);
        for (int i = 0; i < 8; ++i) {
            player.m_213846_(Component.m_237113_("You will regret that.").m_130940_(ChatFormatting.RED));
        }
    }

    private void awardWhyAdvancement(ServerPlayer player) {
        // If no advancement "why" exists under the mod's id, nothing is awarded.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(LandlordMod.MODID, "why"));
        if (advancement != null) {
            // The criterion name must match the one defined in the advancement data or the award
            // has no effect.
            player.m_8960_().m_135988_(advancement, "opened_haunted_chest");
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase of server players is handled, so each counter moves once per tick.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        tickBobObserver(player, level);
        tickBobNightSound(player, level);
        tickPendingBobReply(player);
        tickBob(player);
        tickChestScare(player, level);
        // Stalking runs only when f_19797_ is a multiple of 20, so its chances apply once every 20
        // ticks.
        if (player.f_19797_ % 20 != 0) {
            return;
        }
        if (player.getPersistentData().m_128471_(LANDLORD_CURSE_TAG)) {
            // For the landlord, a threat averages once per 1500 × 20 = 30000 ticks and a spawn
            // attempt once per 900 × 20 = 18000 ticks.
            maybeStalk(player, level, ModEntities.LANDLORD.get().m_20615_(level), LANDLORD_MESSAGES, 1500, 900);
        }
        if (player.getPersistentData().m_128471_(BANISHED_CURSE_TAG)) {
            // For the cursed villager, 1200 × 20 = 24000 ticks per message and 700 × 20 = 14000
            // ticks per spawn attempt on average; both curses roll independently.
            maybeStalk(player, level, ModEntities.CURSED_VILLAGER.get().m_20615_(level), BANISHED_MESSAGES, 1200, 700);
        }
    }

    /**
     * Two phases keyed on BOB_ACTIVE: count down the join delay and then spawn, or afterwards
     * count down the tip timer.
     */
    private void tickBob(ServerPlayer player) {
        if (player.getPersistentData().m_128471_(BobEntity.STALKER_TAG) || player.getPersistentData().m_128471_(BobEntity.NO_RETURN_TAG) || player.getPersistentData().m_128471_(BobEntity.DEAD_TAG)) {
            return;
        }
        if (!player.getPersistentData().m_128471_(BOB_ACTIVE_TAG)) {
            int joinTicks = player.getPersistentData().m_128451_(BOB_JOIN_TICKS_TAG);
            if (joinTicks <= 0) {
                player.getPersistentData().m_128379_(BOB_ACTIVE_TAG, true);
                // The tip timer starts at 1200 ticks, so the first tip can come one minute after
                // Bob joins.
                player.getPersistentData().m_128405_(BOB_MESSAGE_TICKS_TAG, 1200);
                player.f_8924_.m_6846_().m_240416_(Component.m_237113_("Bob joined the game").m_130940_(ChatFormatting.YELLOW), false);
                spawnBob(player);
            } else {
                player.getPersistentData().m_128405_(BOB_JOIN_TICKS_TAG, joinTicks - 1);
            }
        } else {
            int messageTicks = player.getPersistentData().m_128451_(BOB_MESSAGE_TICKS_TAG);
            if (messageTicks > 0) {
                player.getPersistentData().m_128405_(BOB_MESSAGE_TICKS_TAG, messageTicks - 1);
            } else {
                player.getPersistentData().m_128405_(BOB_MESSAGE_TICKS_TAG, 1200);
                // A 30% chance each 1200 ticks gives a tip about every 1200 / 0.3 = 4000 ticks on
                // average.
                if (player.m_217043_().m_188501_() < 0.3f) {
                    String message = BOB_MESSAGES[player.m_217043_().m_188503_(BOB_MESSAGES.length)];
                    player.f_8924_.m_6846_().m_240416_(bobChat(message), false);
                }
            }
        }
    }

    /**
     * Sends the queued reply on the tick the counter drops from 1 to 0, so a delay of 40 takes 40
     * ticks.
     */
    private void tickPendingBobReply(ServerPlayer player) {
        int replyTicks = player.getPersistentData().m_128451_(BOB_REPLY_TICKS_TAG);
        if (replyTicks <= 0) {
            return;
        }
        --replyTicks;
        player.getPersistentData().m_128405_(BOB_REPLY_TICKS_TAG, replyTicks);
        if (replyTicks == 0) {
            String reply = player.getPersistentData().m_128461_(BOB_REPLY_TEXT_TAG);
            if (!reply.isBlank()) {
                player.f_8924_.m_6846_().m_240416_(bobChat(reply), false);
            }
            // The text is removed after sending so a later countdown cannot resend it.
            player.getPersistentData().m_128473_(BOB_REPLY_TEXT_TAG);
        }
    }

    /**
     * Once per in-game day, rolls a 50% chance of playing one sound at a random moment of that
     * night.
     */
    private void tickBobNightSound(ServerPlayer player, ServerLevel level) {
        if (!hasKilledBob(player)) {
            return;
        }
        long dayTime = level.m_46468_();
        // 24000 ticks make one day, so dayTime 61000 gives day 2 and time of day 13000.
        long day = dayTime / 24000L;
        int timeOfDay = (int)(dayTime % 24000L);
        // only at night (ticks 13000 to 23000 of the day)
        if (timeOfDay < 13000 || timeOfDay > 23000) {
            return;
        }
        // A new roll happens on the first night tick seen for a day that differs from the stored
        // one, including when nothing is stored yet.
        if (!player.getPersistentData().m_128441_(BOB_NIGHT_SOUND_NIGHT_TAG) || player.getPersistentData().m_128454_(BOB_NIGHT_SOUND_NIGHT_TAG) != day) {
            player.getPersistentData().m_128356_(BOB_NIGHT_SOUND_NIGHT_TAG, day);
            if (player.m_217043_().m_188501_() < 0.5f) {
                // Trigger lies from 13000 to 23000 inclusive, the whole night window.
                player.getPersistentData().m_128405_(BOB_NIGHT_SOUND_TRIGGER_TAG, 13000 + player.m_217043_().m_188503_(10001));
                player.getPersistentData().m_128379_(BOB_NIGHT_SOUND_PLAYED_TAG, false);
            } else {
                // -1 plus the played flag mark a night with no sound.
                player.getPersistentData().m_128405_(BOB_NIGHT_SOUND_TRIGGER_TAG, -1);
                player.getPersistentData().m_128379_(BOB_NIGHT_SOUND_PLAYED_TAG, true);
            }
        }
        int trigger = player.getPersistentData().m_128451_(BOB_NIGHT_SOUND_TRIGGER_TAG);
        // Uses at least, not equality, so a forward jump in time within the night still plays it;
        // a jump past 23000 returns above and loses it.
        if (trigger >= 0 && timeOfDay >= trigger && !player.getPersistentData().m_128471_(BOB_NIGHT_SOUND_PLAYED_TAG)) {
            player.getPersistentData().m_128379_(BOB_NIGHT_SOUND_PLAYED_TAG, true);
            level.m_5594_(null, player.m_20183_(), ModSounds.BOB_NOTHING_WITHOUT_ME.get(), SoundSource.HOSTILE, 8.0f, 1.0f);
            player.m_6330_(ModSounds.BOB_NOTHING_WITHOUT_ME.get(), SoundSource.HOSTILE, 8.0f, 1.0f);
        }
    }

    /**
     * Shared gate for the bed ban, the night sound and the observer.
     */
    private boolean hasKilledBob(ServerPlayer player) {
        return player.getPersistentData().m_128471_(BobEntity.HAUNTED_TAG)
                || player.getPersistentData().m_128471_(BobEntity.STALKER_TAG)
                || player.getPersistentData().m_128451_(BobEntity.PLAYER_KILLS_TAG) > 0;
    }

    private void spawnBob(ServerPlayer player) {
        if (player.getPersistentData().m_128471_(BobEntity.STALKER_TAG) || player.getPersistentData().m_128471_(BobEntity.NO_RETURN_TAG)) {
            return;
        }
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Any BobEntity within 128 blocks is taken over regardless of its current owner instead of
        // spawning a second one.
        List<BobEntity> nearby = level.m_45976_(BobEntity.class, player.m_20191_().m_82400_(128.0D));
        if (!nearby.isEmpty()) {
            nearby.get(0).setOwner(player);
            return;
        }
        BobEntity bob = ModEntities.BOB.get().m_20615_(level);
        if (bob == null) {
            return;
        }
        Vec3 look = player.m_20154_();
        // Places Bob about two blocks opposite the look direction at the player's height: looking
        // toward +z (look 0, 0, 1) gives offset (0, 0, -2), and a diagonal look of 0.707 gives
        // floor(-1.414) = -2 on both axes.
        BlockPos spawn = player.m_20183_().m_7918_(Mth.m_14107_(-look.f_82479_ * 2.0), 0, Mth.m_14107_(-look.f_82481_ * 2.0));
        bob.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, player.m_146908_(), 0.0f);
        bob.setOwner(player);
        level.m_7967_(bob);
    }

    /**
     * After a Bob kill, spawns one silent owned Bob far from the player whenever none is within 96
     * blocks and the cooldown has run out.
     */
    private void tickBobObserver(ServerPlayer player, ServerLevel level) {
        if (!hasKilledBob(player) || player.getPersistentData().m_128471_(BobEntity.NO_RETURN_TAG)) {
            return;
        }
        List<BobEntity> observers = level.m_6443_(BobEntity.class, player.m_20191_().m_82400_(96.0D), bob -> player.m_20148_().equals(bob.getOwnerId()) && bob.m_20067_());
        // The cooldown does not count down while an observer is within 96 blocks.
        if (observers.size() > 0) {
            return;
        }
        int cooldown = player.getPersistentData().m_128451_(BobEntity.OBSERVER_COOLDOWN_TAG);
        if (cooldown > 0) {
            player.getPersistentData().m_128405_(BobEntity.OBSERVER_COOLDOWN_TAG, cooldown - 1);
            return;
        }
        BobEntity observer = ModEntities.BOB.get().m_20615_(level);
        if (observer == null) {
            return;
        }
        double angle = player.m_217043_().m_188500_() * Math.PI * 2.0D;
        // Distance is 48 to 56 blocks; for angle 0 and distance 50 the observer lands at x + 50,
        // same z.
        int distance = 48 + player.m_217043_().m_188503_(9);
        int x = player.m_20183_().m_123341_() + (int)Math.round(Math.cos(angle) * distance);
        int z = player.m_20183_().m_123343_() + (int)Math.round(Math.sin(angle) * distance);
        // Placed on the surface heightmap at that column, whatever depth the player is at.
        int y = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, player.m_20183_().m_123342_(), z)).m_123342_();
        observer.m_7678_(x + 0.5, y, z + 0.5, 0.0f, 0.0f);
        observer.setObserverMode(player);
        level.m_7967_(observer);
        // 12000 ticks, ten minutes, before the next observer can spawn.
        player.getPersistentData().m_128405_(BobEntity.OBSERVER_COOLDOWN_TAG, 12000);
    }

    private void checkLostBob(ServerPlayer player) {
        BobEntity bob = findOwnedBob(player);
        // Squared distance again: more than 16 blocks away with an active job counts as lost.
        if (bob != null && bob.hasActiveJob() && bob.m_20280_(player) > 16.0 * 16.0) {
            player.getPersistentData().m_128379_(BobEntity.TELEPORT_PENDING_TAG, true);
            player.m_213846_(bobChat("hey im lost, can i tp to you say yes if i can or no if i cant."));
        }
    }

    private Component bobChat(String message) {
        // Mimics the "<name> message" chat look while being a plain literal component.
        return Component.m_237113_("<Bob> " + message).m_130940_(ChatFormatting.WHITE);
    }

    private BobEntity findOwnedBob(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return null;
        }
        // Matches by owner UUID within 2048 blocks; with several owned Bobs the first in list
        // order is used.
        List<BobEntity> bobs = level.m_6443_(BobEntity.class, player.m_20191_().m_82400_(2048.0), bob -> player.m_20148_().equals(bob.getOwnerId()));
        return bobs.isEmpty() ? null : bobs.get(0);
    }

    /**
     * messageChance and spawnChance are 1-in-n odds per call, and the message roll is independent
     * of the spawn roll.
     */
    private void maybeStalk(ServerPlayer player, ServerLevel level, Monster stalker, String[] messages, int messageChance, int spawnChance) {
        if (stalker == null) {
            return;
        }
        // A roll of 0 out of messageChance, e.g. 1 in 1500 for the landlord, sends one threat.
        if (player.m_217043_().m_188503_(messageChance) == 0) {
            String message = messages[player.m_217043_().m_188503_(messages.length)];
            player.m_213846_(Component.m_237113_(message).m_130940_(ChatFormatting.DARK_RED));
        }
        if (player.m_217043_().m_188503_(spawnChance) != 0) {
            return;
        }
        // Only one stalker of a type near the player: any entity of the same type within 64 blocks
        // cancels this spawn.
        List<? extends Entity> nearby = level.m_6249_(stalker, player.m_20191_().m_82400_(64.0), entity -> entity.m_6095_() == stalker.m_6095_());
        if (!nearby.isEmpty()) {
            return;
        }
        BlockPos pos = findStalkPosition(player);
        // Yaw is the player's yaw turned 180 degrees.
        stalker.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_() + 180.0f, 0.0f);
        if (stalker instanceof LandlordEntity landlord) {
            landlord.setStalkerMode(true);
            // A landlord only targets the player right away when the player is not looking at it.
            if (!landlord.isPlayerLookingAtMe(player)) {
                landlord.m_6710_(player);
            }
        } else if (stalker instanceof CursedVillagerEntity cursed && player.m_217043_().m_188503_(3) == 0) {
            cursed.m_6710_(player);
        }
        level.m_7967_(stalker);
    }

    /**
     * Runs the chest scare in two stages on the same tick path: the pending countdown spawns the
     * landlord, which sets the camera lock read just after, so the lock starts on the spawn tick.
     */
    private void tickChestScare(ServerPlayer player, ServerLevel level) {
        int pending = player.getPersistentData().m_128451_(LANDLORD_CHEST_PENDING_TAG);
        if (pending > 0) {
            pending--;
            player.getPersistentData().m_128405_(LANDLORD_CHEST_PENDING_TAG, pending);
            if (pending == 0) {
                spawnChestLandlord(player, level);
            }
        }
        int lockTicks = player.getPersistentData().m_128451_(LANDLORD_CAMERA_LOCK_TICKS_TAG);
        if (lockTicks <= 0) {
            return;
        }
        int targetId = player.getPersistentData().m_128451_(LANDLORD_CAMERA_TARGET_TAG);
        Entity target = level.m_6815_(targetId);
        // If the landlord died or left the level, the lock is dropped at once.
        if (target == null || !target.m_6084_()) {
            player.getPersistentData().m_128405_(LANDLORD_CAMERA_LOCK_TICKS_TAG, 0);
            return;
        }
        // keep the player frozen and facing the landlord while the lock lasts
        player.m_20256_(Vec3.f_82478_);
        forcePlayerToLookAt(player, target.m_146892_());
        // The effect is renewed each tick for 80 ticks, so it outlasts the lock by up to 80 ticks.
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, false, true));
        lockTicks--;
        player.getPersistentData().m_128405_(LANDLORD_CAMERA_LOCK_TICKS_TAG, lockTicks);
        // When the 40-tick lock ends, the landlord targets the player only if the player is not
        // looking at it.
        if (lockTicks == 0 && target instanceof LandlordEntity landlord && !landlord.isPlayerLookingAtMe(player)) {
            landlord.m_6710_(player);
        }
    }

    private void spawnChestLandlord(ServerPlayer player, ServerLevel level) {
        LandlordEntity landlord = ModEntities.LANDLORD.get().m_20615_(level);
        if (landlord == null) {
            return;
        }
        // Three blocks behind the player, so with the player's own yaw it faces the player's back.
        BlockPos pos = findBehindPlayer(player);
        landlord.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_(), 0.0f);
        landlord.setStalkerMode(true);
        landlord.setChestSpawned(true);
        landlord.m_6710_(player);
        level.m_7967_(landlord);
        // 40 ticks of lock, counted down in tickChestScare.
        player.getPersistentData().m_128405_(LANDLORD_CAMERA_LOCK_TICKS_TAG, 40);
        player.getPersistentData().m_128405_(LANDLORD_CAMERA_TARGET_TAG, landlord.m_19879_());
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 0, false, false, true));
        level.m_5594_(null, player.m_20183_(), ModSounds.LANDLORD_APPEAR.get(), SoundSource.HOSTILE, 10.0f, 1.0f);
        player.m_6330_(ModSounds.LANDLORD_APPEAR.get(), SoundSource.HOSTILE, 10.0f, 1.0f);
        LandlordNetwork.sendScareZoom(player, 45);
        // Turns the player toward the landlord on the spawn tick, before the first lock tick
        // repeats it.
        forcePlayerToLookAt(player, landlord.m_146892_());
    }

    private boolean isHauntedChest(ServerPlayer player, BlockPos pos, BlockState state) {
        // Accepts the block Blocks.f_50087_ or any ChestBlock subclass; other containers are never
        // haunted.
        if (!state.m_60713_(Blocks.f_50087_) && !(state.m_60734_() instanceof ChestBlock)) {
            return false;
        }
        if (player.m_9236_().m_7702_(pos) instanceof ChestBlockEntity chest) {
            Component name = chest.m_7770_();
            // A chest with no name or any other name returns false.
            return name != null && HAUNTED_CHEST_NAME.equals(name.getString());
        }
        return false;
    }

    private BlockPos findBehindPlayer(ServerPlayer player) {
        Vec3 look = player.m_20154_();
        // Steps three blocks against the look direction; a player at x 10.5, z 4.5 looking toward
        // +x gets x = floor(7.5) = 7, z = 4.
        int x = Mth.m_14107_(player.m_20185_() - look.f_82479_ * 3.0);
        int z = Mth.m_14107_(player.m_20189_() - look.f_82481_ * 3.0);
        int y = player.m_20183_().m_123342_();
        BlockPos base = new BlockPos(x, y, z);
        // first spot up to two blocks higher where the landlord fits
        for (int i = 0; i <= 2; ++i) {
            BlockPos check = base.m_6630_(i);
            if (player.m_9236_().m_45772_(ModEntities.LANDLORD.get().m_20585_(check.m_123341_() + 0.5, check.m_123342_(), check.m_123343_() + 0.5))) {
                return check;
            }
        }
        return base;
    }

    /**
     * Turns the player to face a point without moving them.
     */
    private void forcePlayerToLookAt(ServerPlayer player, Vec3 target) {
        Vec3 eyes = player.m_146892_();
        double dx = target.f_82479_ - eyes.f_82479_;
        double dy = target.f_82480_ - eyes.f_82480_;
        double dz = target.f_82481_ - eyes.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // radians to degrees
        float yaw = (float)(Mth.m_14136_(dz, dx) * 57.2957763671875) - 90.0f;
        // Negated because Minecraft pitch is negative when looking up.
        float pitch = (float)(-(Mth.m_14136_(dy, horizontal) * 57.2957763671875));
        // Passes the player's current position, so only yaw and pitch change.
        player.m_8999_(levelFor(player), player.m_20185_(), player.m_20186_(), player.m_20189_(), yaw, pitch);
    }

    private ServerLevel levelFor(ServerPlayer player) {
        return player.m_284548_();
    }

    private BlockPos findStalkPosition(ServerPlayer player) {
        // 18 to 29 blocks away in a random direction; distance 20 at angle pi / 2 gives x + 0, z +
        // 20.
        int distance = 18 + player.m_217043_().m_188503_(12);
        double angle = player.m_217043_().m_188500_() * Math.PI * 2.0;
        int x = player.m_20183_().m_123341_() + (int)Math.round(Math.cos(angle) * distance);
        int z = player.m_20183_().m_123343_() + (int)Math.round(Math.sin(angle) * distance);
        int y = player.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, player.m_20183_().m_123342_(), z)).m_123342_();
        // underground, stay at the player's height instead of the surface
        if (player.m_20186_() < 50.0) {
            y = player.m_20183_().m_123342_();
        }
        return new BlockPos(x, y, z);
    }
}
