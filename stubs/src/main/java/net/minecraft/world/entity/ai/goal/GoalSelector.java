// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private boolean conflicts(WrappedGoal other) {
            return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.running = false;
                wrapped.goal.m_8041_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            // A running goal with an equal or lower priority number and a shared flag blocks this
            // one; unlike Minecraft, interruptibility and disabled flags are never checked.
            if (wrapped.running || goals.stream().anyMatch(other -> other.running && other.priority <= wrapped.priority && other.conflicts(wrapped))) {
                continue;
            }
            if (wrapped.goal.m_8036_()) {
                for (WrappedGoal other : goals) {
                    if (other.running && other.conflicts(wrapped)) {
                        other.running = false;
                        other.goal.m_8041_();
                    }
                }
                wrapped.running = true;
                wrapped.goal.m_8056_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) {
                wrapped.goal.m_8037_();
            }
        }
    }
}
