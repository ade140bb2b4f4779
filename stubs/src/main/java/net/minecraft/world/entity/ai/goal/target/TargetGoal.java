// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean mustSee;
    protected LivingEntity f_26050_;

    protected TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.mustSee = mustSee;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : f_26050_;
        if (target == null || !canAttack(f_26135_, target)) {
            return false;
        }
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        return f_26135_.m_20280_(target) <= range * range && (!mustSee || f_26135_.m_142582_(target));
    }

    @Override
    public void m_8056_() {
        f_26050_ = f_26135_.m_5448_();
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26050_ = null;
    }

    public static boolean canAttack(Mob mob, LivingEntity target) {
        return target != mob && target.m_6084_() && !(target instanceof Player player && (player.m_7500_() || player.m_5833_()));
    }
}
