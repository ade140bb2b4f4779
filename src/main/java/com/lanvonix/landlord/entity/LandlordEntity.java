/*
 * Defines a hostile animated monster that faces and hunts the nearest player or mannequin,
 * together with its AI goals. Each server-side update counts down shared timers, then runs either
 * the head-rip finisher alone or, in turn, the chest chase, the stalker look check and block
 * breaking toward the target. The chest chase debuffs its player target, plays a chase sound and
 * builds fence walls ahead of the player until its lifetime runs out. Stalker mode and the chest
 * flag are set from outside; together they decide whether a player who looks at the landlord can
 * stay targeted. Every timer and flag is saved to and loaded from the entity tag.
 */
package com.lanvonix.landlord.entity;

import com.lanvonix.landlord.ModDamageTypes;
import com.lanvonix.landlord.registry.ModBlocks;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModItems;
import com.lanvonix.landlord.registry.ModSounds;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LandlordEntity extends Monster implements GeoEntity {
    /**
     * Idle and walk loop while the controller picks them; attack and the head-rip play once, and
     * only when triggered by name.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.the_landlord.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.the_landlord.walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.the_landlord.attack");
    private static final RawAnimation RIP_HEAD = RawAnimation.begin().thenPlay("animation.the_landlord.kill_head_pull");
    /**
     * Length of the head-rip finisher: extra sounds play when the counter reaches 18, which is 37
     * updates after the start, and the killing hit comes when it reaches zero.
     */
    private static final int RIP_HEAD_TICKS = 55;

    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private int attackWindowTicks;
    /**
     * Remaining chase updates; setChestSpawned(true) sets it to 600, which is 30 seconds at 20
     * ticks per second.
     */
    private int chestLifeTicks;
    private int chaseSoundCooldown;
    /**
     * Updates until the next fence wall; it starts at 100 on every setChestSpawned call and goes
     * back to 100 after each wall.
     */
    private int fenceCooldown;
    /**
     * Updates until the next block-break attempt: 12 after a successful break, 6 after a miss.
     */
    private int blockBreakCooldown;
    /**
     * While positive, m_7327_ refuses to attack; it is set to 70 when a chest chase starts.
     */
    private int spawnGraceTicks;
    private int ripHeadTicks;
    /**
     * The finisher victim is kept as an id and looked up on each update, so it survives saving and
     * loading.
     */
    private UUID ripHeadTargetId;
    private boolean stalkerMode;
    private boolean chestSpawned;

    public LandlordEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 25;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ModEntities.baseHorrorAttributes(60.0D, 8.0D, 0.56D);
    }

    /**
     * Lower numbers win when goals conflict: melee at 2 outranks wandering and looking around, and
     * for targets retaliation comes first, then players, then mannequins.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LandlordMeleeAttackGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new LandlordPlayerTargetGoal(this));
        this.f_21346_.m_25352_(3, new LandlordMannequinTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        faceClosestPlayer();
        // Facing runs on both sides; on the client nothing below runs, so every counter changes
        // only on the server
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Timers count down before the finisher check, so they keep running while a finisher
        // plays.
        if (this.attackWindowTicks > 0) {
            this.attackWindowTicks--;
        }
        if (this.spawnGraceTicks > 0) {
            this.spawnGraceTicks--;
        }
        // A running finisher takes over the whole update; no chase, stalker check or block
        // breaking happens until it ends.
        if (this.ripHeadTicks > 0) {
            this.tickRipHeadFinisher();
            return;
        }
        if (this.chestSpawned) {
            this.tickChestChase();
        }
        // In stalker mode the landlord gives up its target while the player looks at it
        if (this.stalkerMode && !this.chestSpawned && this.m_5448_() instanceof Player player && isPlayerLookingAtMe(player)) {
            this.m_6710_(null);
        }
        // Block breaking runs in every update without a finisher, whether or not a chase is on.
        tickBlockBreaking();
    }

    /**
     * Snaps yaw, body and head toward the nearest player or mannequin within 64 blocks on every
     * update, whatever the current target is.
     */
    private void faceClosestPlayer() {
        LivingEntity target = getNearestPlayerLikeEntity();
        if (target == null) {
            return;
        }

        double deltaX = target.m_20185_() - this.m_20185_();
        double deltaZ = target.m_20189_() - this.m_20189_();
        // The angle is converted from radians to degrees, and 90 is subtracted so that yaw 0 faces
        // +Z; a target due +X (deltaX 1, deltaZ 0) gives 0 - 90 = -90.
        float yaw = (float)(Mth.m_14136_(deltaZ, deltaX) * 57.2957763671875D) - 90.0F;

        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
        this.m_21563_().m_24960_(target, 90.0F, 90.0F);
    }

    /**
     * The closer of the nearest player and the nearest living mannequin wins, and a tie goes to
     * the player; the result is null when neither is within range.
     */
    private LivingEntity getNearestPlayerLikeEntity() {
        Player player = this.m_9236_().m_45930_(this, 64.0D);
        MannequinEntity mannequin = this.m_9236_().m_6443_(MannequinEntity.class, this.m_20191_().m_82400_(64.0D), LivingEntity::m_6084_)
                .stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);

        if (player == null) {
            return mannequin;
        }
        if (mannequin == null) {
            return player;
        }
        return m_20280_(mannequin) < m_20280_(player) ? mannequin : player;
    }

    public void setStalkerMode(boolean stalkerMode) {
        this.stalkerMode = stalkerMode;
    }

    public boolean isStalkerMode() {
        return stalkerMode;
    }

    /**
     * true starts a 600-update chase with a 70-update attack grace, and false clears both; either
     * way the chase sound plays on the first chase update and the first fence wall waits 100.
     */
    public void setChestSpawned(boolean chestSpawned) {
        this.chestSpawned = chestSpawned;
        this.chestLifeTicks = chestSpawned ? 20 * 30 : 0;
        this.spawnGraceTicks = chestSpawned ? 70 : 0;
        this.chaseSoundCooldown = 0;
        this.fenceCooldown = 100;
    }

    public boolean isChestSpawned() {
        return chestSpawned;
    }

    public boolean isPlayerLookingAtMe(Player player) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        // Unit direction from the player's eye position to the landlord's eye position.
        Vec3 toLandlord = this.m_146892_().m_82546_(player.m_146892_()).m_82541_();
        double dot = look.m_82526_(toLandlord);
        // Both vectors are unit length, so 0.92 means within about 23 degrees of the view centre;
        // the player must also have a line of sight to the landlord
        return dot > 0.92D && player.m_142582_(this);
    }

    private void tickChestChase() {
        // The post-decrement tests the old value, so 600 gives 600 chase updates and m_146870_
        // runs on the 601st; a loaded value of 0 ends the chase at once.
        if (this.chestLifeTicks-- <= 0) {
            this.m_146870_();
            return;
        }

        LivingEntity target = this.m_5448_();
        // Players for which m_7500_ or m_5833_ is true are left alone, as they are in the finisher
        // rule.
        if (!(target instanceof Player player) || player.m_7500_() || player.m_5833_()) {
            return;
        }

        // Both effects last 60 ticks and are reapplied on every chase update, so they never lapse
        // while the chase runs.
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false, true));

        // The sound plays at the player's position and is also sent to that player directly, then
        // waits 300 updates before it can play again.
        if (this.chaseSoundCooldown-- <= 0) {
            if (player instanceof ServerPlayer serverPlayer) {
                this.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.LANDLORD_CHASE.get(), SoundSource.HOSTILE, 9.0F, 1.0F);
                serverPlayer.m_6330_(ModSounds.LANDLORD_CHASE.get(), SoundSource.HOSTILE, 9.0F, 1.0F);
            }
            this.chaseSoundCooldown = 300;
        }

        // Since both resets use 100 and the check is a post-decrement, a wall goes up on every
        // 101st chase update.
        if (this.fenceCooldown-- <= 0) {
            placeFenceTrap(player);
            this.fenceCooldown = 100;
        }
    }

    // Builds a three-wide, two-high fence wall three blocks ahead of the player
    private void placeFenceTrap(Player player) {
        Vec3 look = player.m_20154_();
        // Only the horizontal part of the look vector is used; the 0.001 floor avoids a division
        // by zero when the player looks straight up or down.
        double flatLength = Math.max(0.001D, Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_));
        double forwardX = look.f_82479_ / flatLength;
        double forwardZ = look.f_82481_ / flatLength;
        // A quarter turn of the forward direction gives the sideways axis along which the wall is
        // three wide.
        double sideX = -forwardZ;
        double sideZ = forwardX;

        for (int side = -1; side <= 1; ++side) {
            // A player at x 0.5, z 0.5 looking along +X gets fences at x 3 and z -1, 0 and 1.
            int x = Mth.m_14107_(player.m_20185_() + forwardX * 3.0D + sideX * side);
            int z = Mth.m_14107_(player.m_20189_() + forwardZ * 3.0D + sideZ * side);
            BlockPos pos = new BlockPos(x, player.m_20183_().m_123342_(), z);
            placeFenceIfSafe(pos);
            placeFenceIfSafe(pos.m_7494_());
        }
    }

    private void placeFenceIfSafe(BlockPos pos) {
        // Blocks that cannot be replaced are left as they are
        if (!this.m_9236_().m_8055_(pos).m_247087_()) {
            return;
        }

        BlockState fence = Blocks.f_50132_.m_49966_()
                .m_61124_(FenceBlock.f_52309_, true)
                .m_61124_(FenceBlock.f_52311_, true)
                .m_61124_(FenceBlock.f_52310_, true)
                .m_61124_(FenceBlock.f_52312_, true);
        // Flag 3 both updates neighbours and sends the change to clients.
        this.m_9236_().m_7731_(pos, fence, 3);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // No attack lands during the spawn grace or while a finisher runs; false reports the
        // attack as not landed.
        if (this.spawnGraceTicks > 0 || this.ripHeadTicks > 0) {
            return false;
        }
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        // When the finisher rule accepts the target, the finisher replaces normal damage: success
        // is reported without hurting the target yet.
        if (entity instanceof LivingEntity living && shouldUseRipHeadFinisher(living, damage)) {
            startRipHeadFinisher(living);
            return true;
        }

        // The attack sound and animation play only when the hit lands.
        boolean hurt = entity.m_6469_(rentDamageSource(), damage);
        if (hurt) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11794_, SoundSource.HOSTILE, 0.8F, 0.5F);
            triggerAnim("main_controller", "attack");
        }
        return hurt;
    }

    /**
     * Left empty, so calls to this inherited method have no effect on the landlord.
     */
    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    /**
     * Mannequins always qualify, other non-players never do, and players qualify only when their
     * m_21223_ value is at most damage + 0.5; with damage 8, a player at 8.5 qualifies and one at
     * 9 does not.
     */
    private boolean shouldUseRipHeadFinisher(LivingEntity target, float damage) {
        if (target instanceof MannequinEntity) {
            return true;
        }
        if (!(target instanceof Player)) {
            return false;
        }
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            return false;
        }
        return target.m_21223_() <= damage + 0.5F;
    }

    /**
     * Stores the victim by id, makes it the target, stops navigation, zeroes its motion and moves
     * it into place before the sound and animation start.
     */
    private void startRipHeadFinisher(LivingEntity target) {
        this.ripHeadTicks = RIP_HEAD_TICKS;
        this.ripHeadTargetId = target.m_20148_();
        this.m_6710_(target);
        this.m_21573_().m_26573_();
        target.m_20256_(Vec3.f_82478_);
        poseVictimForRipHead(target);

        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11745_, SoundSource.HOSTILE, 1.2F, 0.55F);
        triggerAnim("main_controller", "rip_head");
    }

    private void tickRipHeadFinisher() {
        LivingEntity target = getRipHeadTarget();
        // A missing or dead victim ends the finisher early with no kill; a null id means no victim
        if (target == null || !target.m_6084_()) {
            this.ripHeadTicks = 0;
            this.ripHeadTargetId = null;
            return;
        }

        // Both bodies are pinned again on every update so that neither drifts while the animation
        // plays.
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        target.m_20256_(Vec3.f_82478_);
        poseVictimForRipHead(target);
        this.ripHeadTicks--;

        if (this.ripHeadTicks == 18) {
            this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12274_, SoundSource.HOSTILE, 2.0F, 0.35F);
            this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11794_, SoundSource.HOSTILE, 1.5F, 0.5F);
        }

        // The final hit deals 1000 with the rent damage type; ripHeadTicks is now 0, so the next
        // update returns to normal behaviour.
        if (this.ripHeadTicks <= 0) {
            target.m_6469_(rentDamageSource(), 1000.0F);
            this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12601_, SoundSource.HOSTILE, 1.5F, 0.45F);
            this.ripHeadTargetId = null;
        }
    }

    private LivingEntity getRipHeadTarget() {
        // Returns null off a ServerLevel or with no id, which ends the finisher
        if (this.m_9236_() instanceof ServerLevel serverLevel && this.ripHeadTargetId != null) {
            Entity entity = serverLevel.m_8791_(this.ripHeadTargetId);
            return entity instanceof LivingEntity living ? living : null;
        }
        return null;
    }

    // Holds the victim just in front of the landlord, facing it
    private void poseVictimForRipHead(LivingEntity target) {
        Vec3 look = this.m_20154_();
        // Facing +X from (0, y, 0), the landlord holds the victim at (0.95, y, 0), turned half a
        // turn to face it.
        double x = this.m_20185_() + look.f_82479_ * 0.95D;
        double z = this.m_20189_() + look.f_82481_ * 0.95D;
        target.m_6021_(x, this.m_20186_(), z);

        float yaw = this.m_146908_() + 180.0F;
        target.m_146922_(yaw);
        target.f_20883_ = yaw;
        target.f_20885_ = yaw;
        this.m_21563_().m_24960_(target, 90.0F, 90.0F);
    }

    /**
     * Looks up the RENT type in the level's damage-type registry on every call and attributes the
     * damage to the landlord.
     */
    private DamageSource rentDamageSource() {
        Holder<DamageType> type = this.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(ModDamageTypes.RENT);
        return new DamageSource(type, this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // 4 is the transition length in ticks; walk loops while the entity moves and idle
        // otherwise, and the triggered attack and head-rip play over these when called.
        controllers.add(new AnimationController<>(this, "main_controller", 4, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(WALK);
            }
            return state.setAndContinue(IDLE);
        }).triggerableAnim("attack", ATTACK).triggerableAnim("rip_head", RIP_HEAD));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    /**
     * After the inherited call, one basement key stack is passed to m_19983_.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        this.m_19983_(new ItemStack(ModItems.BASEMENT_KEY.get()));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Every counter is saved so that the chase, grace, finisher and cooldowns resume where
        // they stopped; the victim id is written only when it is set.
        tag.m_128405_("AttackWindowTicks", this.attackWindowTicks);
        tag.m_128405_("ChestLifeTicks", this.chestLifeTicks);
        tag.m_128405_("ChaseSoundCooldown", this.chaseSoundCooldown);
        tag.m_128405_("FenceCooldown", this.fenceCooldown);
        tag.m_128405_("BlockBreakCooldown", this.blockBreakCooldown);
        tag.m_128405_("SpawnGraceTicks", this.spawnGraceTicks);
        tag.m_128405_("RipHeadTicks", this.ripHeadTicks);
        if (this.ripHeadTargetId != null) {
            tag.m_128362_("RipHeadTarget", this.ripHeadTargetId);
        }
        tag.m_128379_("StalkerMode", this.stalkerMode);
        tag.m_128379_("ChestSpawned", this.chestSpawned);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // A key missing from the tag reads back as 0, false or no victim
        super.m_7378_(tag);
        this.attackWindowTicks = tag.m_128451_("AttackWindowTicks");
        this.chestLifeTicks = tag.m_128451_("ChestLifeTicks");
        this.chaseSoundCooldown = tag.m_128451_("ChaseSoundCooldown");
        this.fenceCooldown = tag.m_128451_("FenceCooldown");
        this.blockBreakCooldown = tag.m_128451_("BlockBreakCooldown");
        this.spawnGraceTicks = tag.m_128451_("SpawnGraceTicks");
        this.ripHeadTicks = tag.m_128451_("RipHeadTicks");
        // If ticks were saved but no id was, the finisher ends on its first update.
        this.ripHeadTargetId = tag.m_128403_("RipHeadTarget") ? tag.m_128342_("RipHeadTarget") : null;
        this.stalkerMode = tag.m_128471_("StalkerMode");
        this.chestSpawned = tag.m_128471_("ChestSpawned");
    }

    /**
     * The cooldown is spent first, so after a break the next attempt comes on the 13th update, and
     * after a miss on the 7th.
     */
    private void tickBlockBreaking() {
        if (this.blockBreakCooldown > 0) {
            this.blockBreakCooldown--;
            return;
        }

        LivingEntity target = this.m_5448_();
        // The distance is compared with 12 squared, so only targets within 12 blocks cause
        // breaking.
        if (target == null || !target.m_6084_() || m_20280_(target) > 12.0D * 12.0D) {
            return;
        }

        if (breakBlockingBlockToward(target)) {
            this.blockBreakCooldown = 12;
        } else {
            this.blockBreakCooldown = 6;
        }
    }

    // Breaks the first breakable block in the two columns ahead, toward the target
    private boolean breakBlockingBlockToward(LivingEntity target) {
        // Checks the blocks at foot level and 1 and 2 above in the column one step toward the
        // target, then in the column two steps away; the first block broken ends the search. A
        // target due +Z from x 0.5 checks x 0 at z+1 and then at z+2.
        Vec3 toTarget = target.m_20182_().m_82546_(this.m_20182_());
        double flatLength = Math.max(0.001D, Math.sqrt(toTarget.f_82479_ * toTarget.f_82479_ + toTarget.f_82481_ * toTarget.f_82481_));
        double forwardX = toTarget.f_82479_ / flatLength;
        double forwardZ = toTarget.f_82481_ / flatLength;
        BlockPos base = this.m_20183_();

        for (int forward = 1; forward <= 2; ++forward) {
            int x = Mth.m_14107_(this.m_20185_() + forwardX * forward);
            int z = Mth.m_14107_(this.m_20189_() + forwardZ * forward);
            for (int y = 0; y <= 2; ++y) {
                BlockPos pos = new BlockPos(x, base.m_123342_() + y, z);
                if (tryBreakBlock(pos)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean tryBreakBlock(BlockPos pos) {
        BlockState state = this.m_9236_().m_8055_(pos);
        // Blocks that pass any of these three state tests, one of which matches the locked spruce
        // trapdoor, are skipped.
        if (state.m_60795_() || state.m_278721_() || state.m_60713_(ModBlocks.LOCKED_SPRUCE_TRAPDOOR.get())) {
            return false;
        }
        // A negative destroy speed marks an unbreakable block, which is never broken here
        if (state.m_60800_(this.m_9236_(), pos) < 0.0F) {
            return false;
        }
        // Two further blocks are excluded by type.
        if (state.m_60713_(Blocks.f_50752_) || state.m_60713_(Blocks.f_50375_)) {
            return false;
        }

        // Event 2001 with the state id shows the break effect; the break call's result is
        // returned, so a break that fails counts as a miss.
        this.m_9236_().m_46796_(2001, pos, Block.m_49956_(state));
        this.m_9236_().m_5594_(null, pos, SoundEvents.f_12599_, SoundSource.HOSTILE, 0.9F, 0.55F);
        return this.m_9236_().m_46953_(pos, true, this);
    }

    /**
     * Targets the nearest player that passes the filter, checking at a random interval of about 1
     * in 10 and requiring line of sight.
     */
    private static final class LandlordPlayerTargetGoal extends NearestAttackableTargetGoal<Player> {
        private final LandlordEntity landlord;

        private LandlordPlayerTargetGoal(LandlordEntity landlord) {
            // The filter accepts a player when a chest chase is on, when stalker mode is off, or
            // when that player is not looking at the landlord.
            super(landlord, Player.class, 10, true, false, entity -> entity instanceof Player player && (landlord.isChestSpawned() || !landlord.isStalkerMode() || !landlord.isPlayerLookingAtMe(player)));
            this.landlord = landlord;
        }

        @Override
        public boolean m_8036_() {
            if (!(this.landlord.m_9236_() instanceof ServerLevel)) {
                return false;
            }
            boolean canUse = super.m_8036_();
            if (canUse) {
                // Picking up a target sets the attack window to 160 in stalker mode and to 0
                // otherwise.
                this.landlord.attackWindowTicks = this.landlord.isStalkerMode() ? 160 : 0;
            }
            return canUse;
        }

        @Override
        public boolean m_8045_() {
            // In stalker mode with no chest chase, a look from the current target drops it,
            // matching the check in the update.
            if (!this.landlord.isChestSpawned() && this.landlord.isStalkerMode()
                    && this.f_26050_ instanceof Player player && this.landlord.isPlayerLookingAtMe(player)) {
                return false;
            }
            return super.m_8045_();
        }
    }

    /**
     * Chases at a speed modifier of 2.2 and does not keep pursuing a target it cannot see.
     */
    private static final class LandlordMeleeAttackGoal extends MeleeAttackGoal {
        private LandlordMeleeAttackGoal(LandlordEntity landlord) {
            super(landlord, 2.2D, false);
        }

        /**
         * A fixed 9.0 regardless of target size; the base class compares it with the squared
         * distance, so the landlord can hit from about 3 blocks away.
         */
        @Override
        protected double m_6639_(LivingEntity target) {
            return 9.0D;
        }
    }

    /**
     * Targets the nearest mannequin in line of sight, at a lower priority than players.
     */
    private static final class LandlordMannequinTargetGoal extends NearestAttackableTargetGoal<MannequinEntity> {
        private LandlordMannequinTargetGoal(LandlordEntity landlord) {
            super(landlord, MannequinEntity.class, true);
        }
    }
}
