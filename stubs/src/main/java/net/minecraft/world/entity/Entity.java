// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    private CompoundTag persistentData = new CompoundTag();
    private Component customName;
    private boolean customNameVisible;
    private boolean silent;
    private boolean invulnerable;
    public RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    protected void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public int m_19879_() {
        return id;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(m_20182_());
    }

    public AABB m_20191_() {
        return type.m_20585_(x, y, z);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public double m_20280_(Entity other) {
        return m_20182_().distanceToSqr(other.m_20182_());
    }

    protected double getEyeHeight() {
        return type.getHeight() * 0.85;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    /**
     * partialTick is ignored; the vector uses the current rotations.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = -Math.toRadians(yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /**
     * Only sets a flag; the level drops the entity on its next tick.
     */
    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public Component getCustomName() {
        return customName;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Only this entity moves, by a fixed 0.05 away from other; Minecraft pushes both by an amount
     * scaled with distance.
     */
    public void m_7334_(Entity other) {
        if (m_6094_()) {
            Vec3 away = m_20182_().m_82546_(other.m_20182_()).m_82541_().m_82490_(0.05);
            m_5997_(away.f_82479_, 0.0, away.f_82481_);
        }
    }

    public void m_5997_(double dx, double dy, double dz) {
        m_20256_(deltaMovement.m_82549_(new Vec3(dx, dy, dz)));
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public void m_213846_(Component message) {
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Only counts ticks; fire, air and other base-tick work of Minecraft is not done.
     */
    public void m_8119_() {
        f_19797_++;
    }

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);

    /**
     * Saves position and rotation as separate X, Y, Z, YRot and XRot doubles, where Minecraft uses
     * Pos and Rotation lists; motion is not saved.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putDouble("YRot", yRot);
        tag.putDouble("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        // CustomName is stored as plain text rather than Minecraft's JSON component.
        if (customName != null) {
            tag.m_128359_("CustomName", customName.getString());
        }
        tag.m_128379_("CustomNameVisible", customNameVisible);
        tag.m_128379_("Silent", silent);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.put("ForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7678_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), (float) tag.getDouble("YRot"), (float) tag.getDouble("XRot"));
        if (tag.m_128403_("UUID")) {
            uuid = tag.m_128342_("UUID");
        }
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        customNameVisible = tag.m_128471_("CustomNameVisible");
        silent = tag.m_128471_("Silent");
        invulnerable = tag.m_128471_("Invulnerable");
        persistentData = tag.getCompound("ForgeData").copy();
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + m_20182_();
    }
}
