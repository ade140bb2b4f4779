// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.getLastHurtByMob();
        return attacker != null && f_26135_.getLastHurtByMobTimestamp() != timestamp && canAttack(f_26135_, attacker);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.getLastHurtByMob());
        timestamp = f_26135_.getLastHurtByMobTimestamp();
        super.m_8056_();
    }
}
