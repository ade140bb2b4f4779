// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Idle behaviour that the stand-in does not act out: it never starts. */
public class LeapAtTargetGoal extends Goal {
    public LeapAtTargetGoal(Mob mob, float yd) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
