/*
 * An immobile GeckoLib monster that zeroes its horizontal motion each tick, empties several
 * overridden callbacks and turns to face the nearest block of type Blocks.f_220832_ within 12
 * blocks across and 4 up or down. Each hit from a server player draws a warning; the third starts
 * a 64-tick transformation during which all damage is refused and the animation switches. When it
 * ends, a cursed villager spawns in its place, aimed at the hitting player or the nearest one
 * within 32 blocks, and this entity is removed. Hit count, remaining ticks and target UUID are
 * saved, so a transformation resumes after reload.
 */
package com.lanvonix.landlord.entity;

import com.lanvonix.landlord.registry.ModEntities;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BanishedEntity extends Monster implements GeoEntity {
    private static final RawAnimation SLOUCHED_BREATHING = RawAnimation.begin()
            .thenLoop("animation.the_banished.slouched_breathing");
    private static final RawAnimation TRANSFORMATION = RawAnimation.begin()
            .thenPlay("animation.the_banished.transformation_preview");
    private static final int TRANSFORMATION_TICKS = 64;

    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private int hitsTaken;
    private int transformationTicks;
    private UUID transformationTarget;

    public BanishedEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ModEntities.baseHorrorAttributes(30.0D, 2.0D, 0.0D);
    }

    @Override
    protected void m_8099_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keeps the vertical component so gravity still applies while sideways movement is
        // cancelled.
        m_20334_(0.0D, m_20184_().f_82480_, 0.0D);
        if (this.transformationTicks > 0) {
            m_21573_().m_26573_();
            m_20334_(0.0D, m_20184_().f_82480_, 0.0D);
            // Counts 64 down to 0; the villager spawns on the tick it reaches zero, and the early
            // return skips facing during the transformation.
            this.transformationTicks--;
            if (this.transformationTicks <= 0) {
                finishTransformation();
            }
            return;
        }
        faceNearbyMangroveLog();
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public void m_5997_(double x, double y, double z) {
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!m_9236_().f_46443_) {
            player.m_213846_(Component.m_237113_("Don't do that.").m_130940_(ChatFormatting.DARK_RED));
        }
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every damage source is ignored mid-transformation.
        if (this.transformationTicks > 0) {
            return false;
        }
        // Only server-side hits whose source resolves to a ServerPlayer count: hits one and two
        // pass to super and deal damage, while the third starts the transformation and deals none.
        if (!m_9236_().f_46443_ && source.m_7639_() instanceof ServerPlayer player) {
            this.hitsTaken++;
            player.m_213846_(Component.m_237113_("Don't do that.").m_130940_(ChatFormatting.DARK_RED));
            if (this.hitsTaken >= 3) {
                beginTransformation(player);
                return false;
            }
        }
        return super.m_6469_(source, amount);
    }

    private void beginTransformation(ServerPlayer player) {
        // A UUID rather than the player object is kept so it can be saved and looked up again
        // later.
        this.transformationTarget = player.m_20148_();
        this.transformationTicks = TRANSFORMATION_TICKS;
        // Controller and animation names must match those registered in registerControllers.
        triggerAnim("main_controller", "transform");
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12616_, SoundSource.HOSTILE, 1.0F, 0.45F);
    }

    private void finishTransformation() {
        // Spawning only happens on the server side.
        if (!(m_9236_() instanceof ServerLevel level)) {
            return;
        }
        CursedVillagerEntity cursed = ModEntities.CURSED_VILLAGER.get().m_20615_(level);
        // If creation fails this entity stays in place with the countdown already at zero.
        if (cursed == null) {
            return;
        }
        cursed.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        // An offline or unknown target gives null, falling back to the nearest player within 32
        // blocks; with none the villager spawns without a target.
        ServerPlayer target = this.transformationTarget == null ? null
                : level.m_7654_().m_6846_().m_11259_(this.transformationTarget);
        if (target == null) {
            Player nearest = level.m_45930_(this, 32.0D);
            if (nearest instanceof ServerPlayer serverPlayer) {
                target = serverPlayer;
            }
        }
        if (target != null) {
            cursed.m_6710_(target);
        }
        // The replacement is added before this entity is removed, so it appears in the same tick.
        level.m_7967_(cursed);
        m_146870_();
    }

    public boolean isTransforming() {
        return this.transformationTicks > 0;
    }

    private void faceNearbyMangroveLog() {
        BlockPos origin = m_20183_();
        BlockPos closest = null;
        double closestDistance = Double.MAX_VALUE;
        // Scans a 25 by 9 by 25 box, 5625 positions, every tick; the strict comparison below keeps
        // the first one found on ties.
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-12, -4, -12), origin.m_7918_(12, 4, 12))) {
            if (!m_9236_().m_8055_(pos).m_60713_(Blocks.f_220832_)) {
                continue;
            }
            double distance = pos.m_203193_(m_20182_());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = pos.m_7949_();
            }
        }
        if (closest == null) {
            return;
        }
        // Adding 0.5 aims at the block's centre, e.g. block x 10, z 5 with the entity at 10.5, 0.5
        // gives dx 0, dz 4.5, atan2 90 degrees, yaw 0.
        double dx = closest.m_123341_() + 0.5D - m_20185_();
        double dz = closest.m_123343_() + 0.5D - m_20189_();
        // radians to degrees, minus 90 to turn the atan2 angle into a Minecraft yaw
        float yaw = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
        m_146922_(yaw);
        // The same yaw goes into both rotation fields so every facing value agrees.
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
        m_21563_().m_24950_(closest.m_123341_() + 0.5D, closest.m_123342_() + 0.5D, closest.m_123343_() + 0.5D, 90.0F, 90.0F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 6 ticks and plays the transformation while the countdown is positive,
        // otherwise the breathing loop.
        controllers.add(new AnimationController<>(this, "main_controller", 6, state -> {
            if (isTransforming()) {
                return state.setAndContinue(TRANSFORMATION);
            }
            return state.setAndContinue(SLOUCHED_BREATHING);
        }).triggerableAnim("transform", TRANSFORMATION));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("HitsTaken", this.hitsTaken);
        tag.m_128405_("TransformationTicks", this.transformationTicks);
        if (this.transformationTarget != null) {
            tag.m_128362_("TransformationTarget", this.transformationTarget);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.hitsTaken = tag.m_128451_("HitsTaken");
        this.transformationTicks = tag.m_128451_("TransformationTicks");
        // Without the key the target stays as it was, null for a fresh entity.
        if (tag.m_128403_("TransformationTarget")) {
            this.transformationTarget = tag.m_128342_("TransformationTarget");
        }
    }
}
