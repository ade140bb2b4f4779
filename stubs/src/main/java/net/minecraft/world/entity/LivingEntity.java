// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, Double> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private DamageSource lastDamageSource;
    public float f_20883_;
    public float f_20885_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new HashMap<>(DefaultAttributes.getSupplier(type).values());
        this.health = (float) m_21133_(Attributes.f_22276_);
    }

    /**
     * Values are plain base numbers; no attribute modifiers exist to add to them.
     */
    public double m_21133_(Attribute attribute) {
        Double value = attributes.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.name());
        }
        return value;
    }

    public void setAttributeBaseValue(Attribute attribute, double value) {
        m_21133_(attribute);
        attributes.put(attribute, value);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, (float) m_21133_(Attributes.f_22276_)));
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    /**
     * Always returns true, even when the old instance is kept; Minecraft returns false when the
     * update changes nothing.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect());
        if (old == null || instance.getAmplifier() > old.getAmplifier() || instance.getDuration() > old.getDuration()) {
            effects.put(instance.getEffect(), instance);
        }
        return true;
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /**
     * Samples points 0.1 apart instead of tracing block shapes, so any non-air block blocks sight,
     * except at either entity's own block.
     */
    public boolean m_142582_(Entity other) {
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        double length = Math.sqrt(from.distanceToSqr(to));
        if (length > 128.0) {
            return false;
        }
        int steps = (int) Math.ceil(length / 0.1);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_82549_(to.m_82546_(from).m_82490_(i / (double) steps));
            BlockPos pos = BlockPos.m_274446_(point);
            if (!m_9236_().m_8055_(pos).m_60795_() && !pos.equals(m_20183_()) && !pos.equals(other.m_20183_())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There are no invulnerability frames, armor or Forge hurt events; each accepted hit lands
        // in full.
        if (isInvulnerable() || m_9236_().f_46443_ || dead || health <= 0.0F) {
            return false;
        }
        lastDamageSource = source;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        m_21153_(health - amount);
        if (health <= 0.0F) {
            m_6667_(source);
        }
        return true;
    }

    /**
     * Lift is always applied as if on the ground, and no Forge knockback event is posted.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - (attributes.containsKey(Attributes.f_22278_) ? m_21133_(Attributes.f_22278_) : 0.0);
        if (strength > 0.0) {
            Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
            Vec3 motion = m_20184_();
            m_20334_(motion.f_82479_ / 2.0 - push.f_82479_, Math.min(0.4, motion.f_82480_ / 2.0 + strength), motion.f_82481_ / 2.0 - push.f_82481_);
        }
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        dead = true;
        if (!m_9236_().f_46443_) {
            // Looting is fixed at 0 and recentlyHit only checks that the source entity is a
            // player.
            m_7472_(source, 0, source.m_7639_() instanceof Player);
        }
        afterDeath();
    }

    public boolean isDeadOrDying() {
        return dead || health <= 0.0F;
    }

    /**
     * Removes the entity at once, where Minecraft waits out a death animation first.
     */
    protected void afterDeath() {
        m_146870_();
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
                if (!it.next().tick()) {
                    it.remove();
                }
            }
        }
        aiStep();
        // No physics: the motion moves the entity, then settles.
        Vec3 motion = m_20184_();
        setPos(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        m_20334_(motion.f_82479_ * 0.5, 0.0, motion.f_82481_ * 0.5);
    }

    protected void aiStep() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putDouble("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            health = (float) tag.getDouble("Health");
        }
    }
}
