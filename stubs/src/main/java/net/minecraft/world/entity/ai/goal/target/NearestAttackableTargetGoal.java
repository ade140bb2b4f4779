// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        // A search runs only one tick in randomInterval on average.
        if (randomInterval > 0 && f_26135_.m_217043_().m_188503_(randomInterval) != 0) {
            return false;
        }
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        found = f_26135_.m_9236_().m_6443_(targetType, f_26135_.m_20191_().m_82400_(range), candidate -> canAttack(f_26135_, candidate)
                        && (selector == null || selector.test(candidate))
                        && f_26135_.m_20280_(candidate) <= range * range
                        && (!mustSee || f_26135_.m_142582_(candidate)))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return found != null;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(found);
        super.m_8056_();
    }
}
