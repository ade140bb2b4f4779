// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    protected void m_8099_() {
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    public boolean m_7327_(Entity target) {
        // Deals only attack damage; Minecraft also applies enchantment bonus, knockback and fire.
        return target.m_6469_(DamageSource.mobAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    protected void aiStep() {
        // Minecraft ticks these in its server AI step with sensing and the move, look and jump
        // controls, all skipped here.
        if (!m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
            navigation.tick();
        }
    }
}
