// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    private final Predicate<LivingEntity> selector;
    protected LivingEntity f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) {
        this(mob, type, 10, mustSee, false, null);
    }

    /**
     * mustReach is ignored, unlike in Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = type;
        this.f_26049_ = (randomInterval + 1) / 2;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) {
            return false;
        }
        double range = getFollowDistance();
        // Grows the box by range on all axes; Minecraft grows it by only 4 blocks vertically.
        f_26051_ = f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82400_(range), entity -> canAttack(f_26135_, entity)
                        && f_26135_.m_20280_(entity) <= range * range
                        && (selector == null || selector.test(entity))
                        && (!f_26136_ || f_26135_.m_142582_(entity)))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return f_26051_ != null;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26051_);
        super.m_8056_();
    }
}
