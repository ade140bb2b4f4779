/*
 * Runs a tamable companion mob that, once given a tool, follows one owner player, guards them,
 * runs timed chopping or mining jobs and pays out the results. Each server tick goes either to
 * observer mode or to following, armor pickup and one job step. A job counts down 200 ticks, works
 * every ninth tick, tallies yields in counters, then pays them out and resets them. Damage and
 * death hooks decide who may kill it and write flags into the killer's or owner's persistent data.
 * All job, owner and mode state is saved to and read back from the entity tag.
 */
package com.lanvonix.landlord.entity;

import com.lanvonix.landlord.network.LandlordNetwork;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Job, mode and owner fields change only on the server; the tick, interaction and tool paths all
 * return early on the client before touching them.
 */
public class BobEntity extends Monster {
    /**
     * Keys written into a player's persistent data, not this entity's, so they stay on the player
     * after this entity is gone.
     */
    public static final String PLAYER_KILLS_TAG = "BobPlayerKills";
    public static final String TELEPORT_PENDING_TAG = "BobTeleportPending";
    public static final String HAUNTED_TAG = "BobHaunted";
    public static final String STALKER_TAG = "BobStalker";
    public static final String NO_RETURN_TAG = "BobNoReturn";
    public static final String DEAD_TAG = "BobDead";
    public static final String OBSERVER_COOLDOWN_TAG = "BobObserverCooldown";

    /**
     * With a work step every ninth tick, 200 ticks give 23 work steps: ticks 1, 10, 19 up to 199,
     * then the job finishes on tick 200.
     */
    private static final int JOB_DURATION_TICKS = 200;

    private UUID ownerId;
    /**
     * Holds the last tool kind given ("axe", "pickaxe" or "sword") or "none"; only "sword" changes
     * targeting, and finishJob leaves it unchanged.
     */
    private String mode = "none";
    /**
     * "none" means idle; only "axe" and "pickaxe" are ever set, by startJob, and each has its own
     * work step and payout.
     */
    private String activeJob = "none";
    /**
     * jobTicks counts down the job length; jobWorkCooldown counts the idle ticks left before the
     * next work step.
     */
    private int jobTicks;
    private int jobWorkCooldown;
    /**
     * Running tallies for the current job; they turn into dropped items only in finishJob and are
     * zeroed at both start and finish.
     */
    private int minedStone;
    private int minedCoal;
    private int minedIron;
    private int minedDiamond;
    private int choppedLogs;
    /**
     * Set while a job is running and the owner cannot be found, so that a single teleport question
     * is sent once the owner is back.
     */
    private boolean askedToTeleport;
    /**
     * When set, the tick runs only tickObserverMode, and all damage is refused.
     */
    private boolean observerMode;

    public BobEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ModEntities.baseHorrorAttributes(40.0D, 5.0D, 0.34D);
    }

    /**
     * Stores the player's id and sets the name shown; getOwner later finds the player again from
     * this id.
     */
    public void setOwner(ServerPlayer player) {
        this.ownerId = player.m_20148_();
        this.m_6593_(Component.m_237113_("Bob"));
        this.m_20340_(true);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Targets are monsters that shouldProtectAgainst accepts, so this goal finds nothing
        // outside sword mode.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this,
                Monster.class,
                10,
                true,
                false,
                this::shouldProtectAgainst
        ));
    }

    /**
     * Order matters: observer mode ends the tick, and following runs before the job step, so a
     * teleport to the owner happens before that tick's work.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Everything after this check runs on the server only. acceptTool and the interaction
        // handler test the same side, so jobs, ownership and following all change on the server
        // only.
        if (this.m_9236_().f_46443_) {
            return;
        }

        if (observerMode) {
            tickObserverMode();
            return;
        }

        // A null owner skips following, and tickActiveJob uses null to pause the job and plan the
        // teleport question.
        ServerPlayer owner = getOwner();
        if (owner != null) {
            followOwner(owner);
        }

        pickUpNearbyArmor();
        tickActiveJob(owner);
    }

    /**
     * Navigation is stopped and motion zeroed each tick, so in this mode the entity stays in
     * place. It removes itself if the owner is gone or more than 100 blocks away (squared distance
     * above 10000). Otherwise it turns toward the owner, and once the owner looks at it, it
     * applies a 100-tick effect to them, plays a sound at them and removes itself.
     */
    private void tickObserverMode() {
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);

        ServerPlayer owner = getOwner();
        if (owner == null || this.m_20280_(owner) > 100.0D * 100.0D) {
            this.m_146870_();
            return;
        }

        this.m_21563_().m_24960_(owner, 90.0F, 90.0F);
        if (isPlayerLookingAtMe(owner)) {
            owner.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false, true));
            this.m_9236_().m_5594_(null, owner.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.6F, 0.55F);
            this.m_146870_();
        }
    }

    /**
     * The ray runs 64 blocks from the player's eye along the look vector. The filter only accepts
     * this entity, so other entities in the way never block the hit, and the player must also have
     * a line of sight to it.
     */
    private boolean isPlayerLookingAtMe(Player player) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 start = player.m_146892_();
        Vec3 end = start.m_82549_(look.m_82490_(64.0D));
        EntityHitResult hit = ProjectileUtil.m_37304_(
                this.m_9236_(),
                player,
                start,
                end,
                player.m_20191_().m_82369_(look.m_82490_(64.0D)).m_82400_(1.0D),
                entity -> entity == this
        );
        return hit != null && hit.m_82443_() == this && player.m_142582_(this);
    }

    /**
     * While the owner is missing the job is frozen, since jobTicks is not lowered. On the first
     * tick the owner is back, that tick is spent marking the owner's data with
     * TELEPORT_PENDING_TAG and sending the question; counting resumes on the next tick.
     */
    private void tickActiveJob(ServerPlayer owner) {
        if ("none".equals(activeJob)) {
            return;
        }

        if (owner == null) {
            if (!askedToTeleport) {
                askedToTeleport = true;
            }
            return;
        }

        if (askedToTeleport) {
            askedToTeleport = false;
            owner.getPersistentData().m_128379_(TELEPORT_PENDING_TAG, true);
            owner.m_213846_(bobChat("hey im lost, can i tp to you say yes if i can or no if i cant."));
            return;
        }

        // The countdown comes before the work check, so a job's last work step and finishJob can
        // fall on the same tick.
        jobTicks--;
        if (jobWorkCooldown > 0) {
            jobWorkCooldown--;
        } else {
            if ("axe".equals(activeJob)) {
                chopOneTreeBlock();
            } else if ("pickaxe".equals(activeJob)) {
                mineOneBlock();
            }
            // A cooldown of 8 means eight idle ticks, then work on the ninth.
            jobWorkCooldown = 8;
        }

        if (jobTicks <= 0) {
            finishJob(owner);
        }
    }

    /**
     * Beyond 16 blocks (squared distance over 256) it teleports 1.5 blocks off the owner on x and
     * z. Closer in, it paths to the owner only when the squared distance is over 18, about 4.2
     * blocks, and it has no target, so fighting takes priority over following.
     */
    private void followOwner(ServerPlayer owner) {
        if (this.m_20280_(owner) > 16.0D * 16.0D) {
            this.m_6021_(owner.m_20185_() + 1.5D, owner.m_20186_(), owner.m_20189_() + 1.5D);
            return;
        }

        if (this.m_20280_(owner) > 18.0D && this.m_5448_() == null) {
            this.m_21573_().m_5624_(owner, 1.15D);
        }
    }

    /**
     * The target must be a Monster other than another BobEntity or a MannequinEntity and lie
     * within 14 blocks of the owner (squared 196). So with no owner online it never picks a
     * target.
     */
    private boolean shouldProtectAgainst(LivingEntity target) {
        if (!"sword".equals(mode) || !(target instanceof Monster) || target instanceof BobEntity || target instanceof MannequinEntity) {
            return false;
        }
        ServerPlayer owner = getOwner();
        return owner != null && target.m_20280_(owner) < 14.0D * 14.0D;
    }

    /**
     * Scans a box from 9 blocks out on x and z, 2 below to 8 above, which is 19 by 11 by 19 or
     * 3971 positions. It breaks the first block of the eight listed types, counts it and walks
     * there. The return means at most one block per work step.
     */
    private void chopOneTreeBlock() {
        BlockPos origin = this.m_20183_();
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-9, -2, -9), origin.m_7918_(9, 8, 9))) {
            BlockState state = this.m_9236_().m_8055_(pos);
            if (!state.m_60713_(Blocks.f_49999_)
                    && !state.m_60713_(Blocks.f_50000_)
                    && !state.m_60713_(Blocks.f_50001_)
                    && !state.m_60713_(Blocks.f_50004_)
                    && !state.m_60713_(Blocks.f_50002_)
                    && !state.m_60713_(Blocks.f_50003_)
                    && !state.m_60713_(Blocks.f_220832_)
                    && !state.m_60713_(Blocks.f_271170_)) {
                continue;
            }

            this.m_9236_().m_46953_(pos, false, this);
            choppedLogs++;
            this.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.1D);
            return;
        }
    }

    /**
     * Each call breaks at most the block underneath and then sinks the entity, so over a job it
     * digs a shaft straight down.
     */
    private void mineOneBlock() {
        BlockPos below = this.m_20183_().m_7495_();
        BlockState state = this.m_9236_().m_8055_(below);
        // The block below is broken only when it is neither air nor liquid, nor unbreakable. The
        // yield rolls below happen either way.
        if (!state.m_60795_() && !state.m_278721_() && state.m_60800_(this.m_9236_(), below) >= 0.0F) {
            this.m_9236_().m_46953_(below, false, this);
        }

        // Yields are rolled at random rather than taken from the broken blocks.
        minedStone += 2 + this.f_19796_.m_188503_(4);
        if (this.f_19796_.m_188501_() < 0.35F) {
            minedCoal += 1 + this.f_19796_.m_188503_(2);
        }
        if (this.f_19796_.m_188501_() < 0.20F) {
            minedIron++;
        }
        if (this.f_19796_.m_188501_() < 0.05F) {
            minedDiamond++;
        }

        // Each step lowers this entity by 0.35, but never below 2 above the level's minimum build
        // height.
        this.m_6021_(this.m_20185_(), Math.max(this.m_9236_().m_141937_() + 2, this.m_20186_() - 0.35D), this.m_20189_());
    }

    /**
     * Axe payout is at least 4 items, or twice the logs chopped: 1 log gives 4, 3 logs give 6.
     * Pickaxe payout comes after blockOutOfHole has moved the entity beside the owner, so the
     * drops appear there, with stone at least 8 and the rest only when counted. Mode is left as it
     * was.
     */
    private void finishJob(ServerPlayer owner) {
        if ("axe".equals(activeJob)) {
            this.m_19983_(new ItemStack(Items.f_41837_, Math.max(4, choppedLogs * 2)));
            owner.m_213846_(bobChat("I got you some wood."));
        } else if ("pickaxe".equals(activeJob)) {
            blockOutOfHole(owner);
            this.m_19983_(new ItemStack(Items.f_42594_, Math.max(8, minedStone)));
            if (minedCoal > 0) {
                this.m_19983_(new ItemStack(Items.f_42413_, minedCoal));
            }
            if (minedIron > 0) {
                this.m_19983_(new ItemStack(Items.f_151050_, minedIron));
            }
            if (minedDiamond > 0) {
                this.m_19983_(new ItemStack(Items.f_42415_, minedDiamond));
            }
            owner.m_213846_(bobChat("I blocked out of the hole. Here's what I found."));
        }

        activeJob = "none";
        jobTicks = 0;
        minedStone = 0;
        minedCoal = 0;
        minedIron = 0;
        minedDiamond = 0;
        choppedLogs = 0;
    }

    /**
     * Fills the entity's column from its own y up to the higher of its y and the owner's y, only
     * where the state check passes. For example, at y 40 with the owner at y 64, it checks 25
     * positions. It then teleports to 1.5 blocks off the owner.
     */
    private void blockOutOfHole(ServerPlayer owner) {
        BlockPos pos = this.m_20183_();
        int topY = Math.max(pos.m_123342_(), owner.m_20183_().m_123342_());
        for (int y = pos.m_123342_(); y <= topY; y++) {
            BlockPos fillPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (this.m_9236_().m_8055_(fillPos).m_247087_()) {
                this.m_9236_().m_7731_(fillPos, Blocks.f_50652_.m_49966_(), 3);
            }
        }
        this.m_6021_(owner.m_20185_() + 1.5D, owner.m_20186_(), owner.m_20189_() + 1.5D);
    }

    /**
     * Tool kinds are checked in order axe, pickaxe, sword; any other item or an empty hand only
     * gets a greeting, sent on the server.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);

        if (held.m_41720_() instanceof AxeItem) {
            acceptTool(player, held, "axe", "I'll chop trees for you.");
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (held.m_41720_() instanceof PickaxeItem) {
            acceptTool(player, held, "pickaxe", "I'll go mining.");
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (held.m_41720_() instanceof SwordItem) {
            acceptTool(player, held, "sword", "I'll protect you.");
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        if (!this.m_9236_().f_46443_) {
            player.m_5661_(bobChat("Hi."), false);
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /**
     * Only the first player to give a tool becomes owner; later players can change the mode and
     * restart jobs but not take ownership. A new tool overwrites whatever the main hand held.
     */
    private void acceptTool(Player player, ItemStack held, String modeName, String dialogue) {
        if (this.m_9236_().f_46443_) {
            return;
        }

        mode = modeName;
        if (player instanceof ServerPlayer serverPlayer && ownerId == null) {
            setOwner(serverPlayer);
        }

        // A one-item copy replaces the main-hand stack. The player's stack is reduced unless the
        // player can build instantly, as in creative mode.
        ItemStack copy = held.m_41777_();
        copy.m_41764_(1);
        this.m_8061_(EquipmentSlot.MAINHAND, copy);
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }

        player.m_5661_(bobChat(dialogue), false);
        // A sword sets only the mode; any running job keeps going.
        if ("axe".equals(modeName) || "pickaxe".equals(modeName)) {
            startJob(modeName);
        }
    }

    /**
     * Calling this while a job runs restarts the 200-tick timer and throws away the tallies so
     * far.
     */
    private void startJob(String job) {
        activeJob = job;
        jobTicks = JOB_DURATION_TICKS;
        jobWorkCooldown = 0;
        minedStone = 0;
        minedCoal = 0;
        minedIron = 0;
        minedDiamond = 0;
        choppedLogs = 0;
        askedToTeleport = false;
    }

    /**
     * Takes at most one armor piece per tick, and only into an empty slot of that piece's type; a
     * stack of several loses one item each time and the item entity is removed once empty.
     */
    private void pickUpNearbyArmor() {
        List<ItemEntity> drops = this.m_9236_().m_6443_(
                ItemEntity.class,
                this.m_20191_().m_82400_(2.5D),
                item -> item.m_6084_() && item.m_32055_().m_41720_() instanceof ArmorItem
        );

        for (ItemEntity drop : drops) {
            ItemStack stack = drop.m_32055_();
            if (!(stack.m_41720_() instanceof ArmorItem armorItem)) {
                continue;
            }

            EquipmentSlot slot = armorItem.m_40402_();
            ItemStack current = this.m_6844_(slot);
            if (!current.m_41619_()) {
                continue;
            }

            ItemStack worn = stack.m_41777_();
            worn.m_41764_(1);
            this.m_8061_(slot, worn);
            stack.m_41774_(1);
            if (stack.m_41619_()) {
                drop.m_146870_();
            }
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            return;
        }
    }

    /**
     * Fatal damage from any other source, or from none, leaves the entity at 1 health and is
     * refused: for example, 12 damage at 10 health from a source with no entity ends at 1 health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only the landlord, cursed villagers or players can deal a killing blow.
        boolean allowedKill = source.m_7639_() instanceof LandlordEntity
                || source.m_7639_() instanceof CursedVillagerEntity
                || source.m_7639_() instanceof ServerPlayer;
        if (!allowedKill && amount >= this.m_21223_()) {
            this.m_21153_(1.0F);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12506_, SoundSource.NEUTRAL, 1.0F, 0.8F);
            return false;
        }

        // Observer mode refuses all damage that reaches this point; the allowed killers are held
        // off here too.
        if (observerMode) {
            return false;
        }

        return super.m_6469_(source, amount);
    }

    /**
     * A kill by the landlord or a cursed villager removes the killer and marks the owner, or
     * failing that the first player in the level's list within 64 blocks. A player kill raises
     * that player's kill count and sets haunting flags.
     */
    @Override
    public void m_6667_(DamageSource source) {
        Entity killer = source.m_7639_();
        if (!this.m_9236_().f_46443_ && (killer instanceof LandlordEntity || killer instanceof CursedVillagerEntity)) {
            killer.m_146870_();

            ServerPlayer player = getOwner();
            if (player == null && this.m_9236_() instanceof ServerLevel level) {
                List<ServerPlayer> nearby = level.m_8795_(candidate -> candidate.m_20280_(this) < 64.0D * 64.0D);
                player = nearby.isEmpty() ? null : nearby.get(0);
            }

            if (player != null) {
                player.getPersistentData().m_128379_(DEAD_TAG, true);
                LandlordNetwork.sendBobBlink(player, 70);
                player.f_8924_.m_6846_().m_240416_(Component.m_237113_("Bob left the game").m_130940_(ChatFormatting.WHITE), false);
                player.f_8924_.m_6846_().m_240416_(Component.m_237113_(player.m_36316_().getName() + " no, it cannot be NO BOB!").m_130940_(ChatFormatting.YELLOW), false);
            }
        } else if (!this.m_9236_().f_46443_ && killer instanceof ServerPlayer player) {
            int kills = player.getPersistentData().m_128451_(PLAYER_KILLS_TAG) + 1;
            player.getPersistentData().m_128405_(PLAYER_KILLS_TAG, kills);
            player.getPersistentData().m_128379_(HAUNTED_TAG, true);
            // 20 * 60 * 10 is 12000.
            player.getPersistentData().m_128405_(OBSERVER_COOLDOWN_TAG, 20 * 60 * 10);
            // The count is kept per player across deaths: the fifth kill (count 4 going to 5)
            // resets it to 0, sets the stalker flag with a 20 cooldown and fires the jumpscare;
            // kills one to four spawn a replacement on the player.
            if (kills >= 5) {
                player.getPersistentData().m_128405_(PLAYER_KILLS_TAG, 0);
                player.getPersistentData().m_128379_(STALKER_TAG, true);
                player.getPersistentData().m_128405_(OBSERVER_COOLDOWN_TAG, 20);
                LandlordNetwork.sendBobJumpscare(player, 40);
                // The sound is played once at the player's position in the level and once more
                // through the player directly.
                this.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.BOB_JUMPSCARE.get(), SoundSource.HOSTILE, 10.0F, 1.0F);
                player.m_6330_(ModSounds.BOB_JUMPSCARE.get(), SoundSource.HOSTILE, 10.0F, 1.0F);
            } else {
                spawnReplacementOn(player);
            }
        }
        super.m_6667_(source);
    }

    public boolean hasActiveJob() {
        return !"none".equals(activeJob);
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    /**
     * Also makes the given player the owner, and clears askedToTeleport so the question is not
     * asked again on the next tick.
     */
    public void teleportToOwner(ServerPlayer player) {
        setOwner(player);
        this.m_6021_(player.m_20185_() + 1.5D, player.m_20186_(), player.m_20189_() + 1.5D);
        askedToTeleport = false;
    }

    /**
     * Clearing the job and mode means only the observer branch does anything from then on.
     */
    public void setObserverMode(ServerPlayer player) {
        setOwner(player);
        observerMode = true;
        mode = "none";
        activeJob = "none";
        this.m_20331_(true);
        this.m_20225_(true);
    }

    /**
     * The replacement appears at the player's position and yaw, owned by that player, with no mode
     * or job.
     */
    private void spawnReplacementOn(ServerPlayer player) {
        if (!(this.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        BobEntity bob = ModEntities.BOB.get().m_20615_(level);
        if (bob == null) {
            return;
        }
        bob.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
        bob.setOwner(player);
        level.m_7967_(bob);
    }

    /**
     * This returns null when there is no owner id, when the level is not a ServerLevel, or when
     * the lookup finds no player for the id in this level.
     */
    private ServerPlayer getOwner() {
        if (!(this.m_9236_() instanceof ServerLevel level) || ownerId == null) {
            return null;
        }
        ServerPlayer owner = level.m_7654_().m_6846_().m_11259_(ownerId);
        // A player found in another level counts as absent, so following stops and a running job
        // pauses until they share this level again.
        return owner != null && owner.m_9236_() == level ? owner : null;
    }

    private Component bobChat(String message) {
        return Component.m_237113_("<Bob> " + message).m_130940_(ChatFormatting.WHITE);
    }

    /**
     * The owner is written only when known; every other field is written on each save.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerId != null) {
            tag.m_128362_("Owner", ownerId);
        }
        tag.m_128359_("BobMode", mode);
        tag.m_128359_("ActiveJob", activeJob);
        tag.m_128405_("JobTicks", jobTicks);
        tag.m_128405_("JobWorkCooldown", jobWorkCooldown);
        tag.m_128405_("MinedStone", minedStone);
        tag.m_128405_("MinedCoal", minedCoal);
        tag.m_128405_("MinedIron", minedIron);
        tag.m_128405_("MinedDiamond", minedDiamond);
        tag.m_128405_("ChoppedLogs", choppedLogs);
        tag.m_128379_("AskedToTeleport", askedToTeleport);
        tag.m_128379_("ObserverMode", observerMode);
    }

    /**
     * A tag without "Owner" leaves ownerId as it was. An empty ActiveJob becomes "none" so that
     * hasActiveJob and tickActiveJob see the entity as idle rather than on an unknown job.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            ownerId = tag.m_128342_("Owner");
        }
        mode = tag.m_128461_("BobMode");
        activeJob = tag.m_128461_("ActiveJob");
        if (activeJob.isEmpty()) {
            activeJob = "none";
        }
        jobTicks = tag.m_128451_("JobTicks");
        jobWorkCooldown = tag.m_128451_("JobWorkCooldown");
        minedStone = tag.m_128451_("MinedStone");
        minedCoal = tag.m_128451_("MinedCoal");
        minedIron = tag.m_128451_("MinedIron");
        minedDiamond = tag.m_128451_("MinedDiamond");
        choppedLogs = tag.m_128451_("ChoppedLogs");
        askedToTeleport = tag.m_128471_("AskedToTeleport");
        observerMode = tag.m_128471_("ObserverMode");
    }
}
