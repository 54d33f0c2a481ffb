// Stand-in for the host.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    /** A mob here has one goal, so the priority orders nothing. */
    private final List<Goal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(goal); }

    public void tick() {
        for (Goal goal : goals) {
            if (goal.running && !goal.m_8045_()) {
                goal.running = false;
            } else if (!goal.running && goal.m_8036_()) {
                goal.running = true;
                goal.m_8056_();
            }
            if (goal.running) {
                goal.m_8037_();
            }
        }
    }
}
