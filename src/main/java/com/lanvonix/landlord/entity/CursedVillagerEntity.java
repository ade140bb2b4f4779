/*
 * Defines a hostile, GeckoLib-animated mob that hunts players. While a server player is its
 * target, a 320-tick countdown runs, and the player gets two status effects that are refreshed
 * every tick. A flash and a sound are sent once when each chase starts. When the countdown reaches
 * zero, the mob drops its target and is replaced by a Banished entity. The per-tick method, the
 * targeting override and finishHunt share the chase fields, and the count and the ended flag are
 * saved with the entity.
 */
package com.lanvonix.landlord.entity;

import com.lanvonix.landlord.LandlordEvents;
import com.lanvonix.landlord.network.LandlordNetwork;
import com.lanvonix.landlord.registry.ModEntities;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CursedVillagerEntity extends Monster implements GeoEntity {
    /**
     * The three looping animations are chosen each frame by the controller predicate, while ATTACK
     * plays once and only starts through triggerAnim with the key "attack".
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.cursedvillager.cursed_villager.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.cursedvillager.cursed_villager.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.cursedvillager.cursed_villager.run");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.cursedvillager.cursed_villager.attack");

    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ticks left in the current chase, where zero or less means no chase is running.
     */
    private int chaseTicks;
    /**
     * Makes the flash and sound go out once per chase instead of on every tick.
     */
    private boolean chaseEffectsStarted;
    /**
     * Set by finishHunt and also saved and loaded, and while true, player targets are refused.
     */
    private boolean chaseEnded;

    public CursedVillagerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ModEntities.baseHorrorAttributes(45.0D, 6.0D, 0.5D);
    }

    @Override
    protected void m_8099_() {
        // When goals compete, lower numbers win, so floating outranks the leap, and the leap
        // outranks the melee chase at a 1.65 speed multiplier.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.45F));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.65D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The controller name and key must match those registered in registerControllers, or the
        // one-shot attack animation will not play.
        this.triggerAnim("main_controller", "attack");
        return super.m_7327_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client copies stop here, so the countdown and effects run only on the server.
        if (this.m_9236_().f_46443_) {
            return;
        }

        if (this.m_5448_() instanceof ServerPlayer player) {
            // A count at zero or less marks a fresh chase, which is set to 320 ticks, or 16
            // seconds at 20 ticks per second.
            if (this.chaseTicks <= 0) {
                this.chaseTicks = 320;
                this.chaseEffectsStarted = false;
            }
            if (!this.chaseEffectsStarted) {
                this.chaseEffectsStarted = true;
                LandlordNetwork.sendCursedFlash(player, this.chaseTicks);
                LandlordNetwork.sendWavSound(player, "cursed_villager_chase", 2);
            }

            // Each effect lasts 45 ticks and is reapplied every tick, so it lingers for at most 45
            // ticks after the chase stops. The second effect uses amplifier 1, which is level II.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 45, 0, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 45, 1, false, false, true));

            // Starting from 320, the 320th chase tick brings the count to 0 and ends the hunt.
            this.chaseTicks--;
            if (this.chaseTicks <= 0) {
                this.finishHunt();
            }
        } else {
            // Losing the player target throws away chase progress, so the next player target gets
            // a full 320 ticks.
            this.chaseTicks = 0;
            this.chaseEffectsStarted = false;
        }
    }

    @Override
    public void m_6710_(LivingEntity target) {
        // Once the hunt is over, players can no longer be targeted
        if (this.chaseEnded && target instanceof Player) {
            return;
        }

        // The host sets the same target again every tick while a target goal runs, so only a new
        // player target restarts the timer, even mid-chase, and resends the flash and sound.
        boolean newTarget = target != this.m_5448_();
        super.m_6710_(target);
        if (newTarget && target instanceof ServerPlayer) {
            this.chaseTicks = 320;
            this.chaseEffectsStarted = false;
        }
    }

    // Immune to knockback
    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    // Ends the chase and replaces this entity with a Banished entity at the same spot
    private void finishHunt() {
        this.chaseEnded = true;
        // Clearing the target goes through the override above, which lets null through. Because
        // chaseEnded is already set, later player targets are refused.
        this.m_6710_(null);
        this.m_21573_().m_26573_();
        // Horizontal velocity is zeroed and vertical velocity kept, so the mob stops in place but
        // can still fall.
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);

        if (this.m_9236_() instanceof ServerLevel level) {
            BanishedEntity banished = ModEntities.BANISHED.get().m_20615_(level);
            // If creation fails, this mob stays alive with chaseEnded set, so it can never target
            // players again.
            if (banished == null) {
                return;
            }
            banished.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
            level.m_7967_(banished);
            // This mob is discarded only after its replacement has been added at the same position
            // and rotation.
            this.m_146870_();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The third argument is the transition time in ticks when the controller switches between
        // animations.
        controllers.add(new AnimationController<>(this, "main_controller", 4, state -> {
            if (!state.isMoving()) {
                return state.setAndContinue(IDLE);
            }
            // The target lives on the server only; the aggressive flag that the melee goal sets
            // is synced, so the client sees the chase too.
            if (this.m_5912_()) {
                return state.setAndContinue(RUN);
            }
            return state.setAndContinue(WALK);
        }).triggerableAnim("attack", ATTACK));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // chaseEffectsStarted is not saved, so after loading it is false and the flash and sound
        // are sent again on the next chase tick.
        tag.m_128405_("ChaseTicks", this.chaseTicks);
        tag.m_128379_("ChaseEnded", this.chaseEnded);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Keys that are absent read as 0 and false, which means no chase and no ended hunt.
        this.chaseTicks = tag.m_128451_("ChaseTicks");
        this.chaseEnded = tag.m_128471_("ChaseEnded");
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Only a kill credited to a server player gets the message, the tag and the sound, and
        // other deaths run just the default handling.
        if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof ServerPlayer player) {
            player.m_213846_(Component.m_237113_("It is not over.").m_130940_(ChatFormatting.DARK_RED));
            player.getPersistentData().m_128379_(LandlordEvents.BANISHED_CURSE_TAG, true);
            // Passing null as the player leaves no one out, so everyone nearby hears it, played at
            // half pitch.
            this.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11689_.m_203334_(), SoundSource.HOSTILE, 1.0F, 0.5F);
        }
    }
}
