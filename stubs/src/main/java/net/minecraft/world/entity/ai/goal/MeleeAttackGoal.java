// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speed;
    private int ticksUntilNextAttack;

    /**
     * followEvenIfNotSeen is ignored here; Minecraft uses it to keep chasing an unseen target.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = f_25540_.m_5448_();
        // Unlike Minecraft, no path to the target is required.
        return target != null && TargetGoal.canAttack(f_25540_, target);
    }

    @Override
    public void m_8056_() {
        f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speed);
        f_25540_.m_21561_(true);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        f_25540_.m_21561_(false);
        f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) {
            return;
        }
        f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        f_25540_.m_21573_().m_5624_(target, speed);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (f_25540_.m_20280_(target) <= m_6639_(target) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            f_25540_.m_7327_(target);
        }
    }

    protected double m_6639_(LivingEntity target) {
        double width = f_25540_.getBbWidth() * 2.0;
        return width * width + target.getBbWidth();
    }
}
