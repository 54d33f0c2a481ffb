// Stand-in for the host.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

/** No path finding: a tick walks 0.25 blocks times the speed, straight to the target. */
public class PathNavigation {
    private final Entity mob;
    private double[] target;

    public PathNavigation(Entity mob) { this.mob = mob; }

    public void m_26519_(double x, double y, double z, double speed) { target = new double[] {x, y, z, speed}; }

    public void tick() {
        if (target != null) {
            double part = Math.min(1, 0.25 * target[3] / Math.sqrt(mob.m_20275_(target[0], target[1], target[2])));
            mob.m_6034_(mob.x + (target[0] - mob.x) * part, mob.y + (target[1] - mob.y) * part, mob.z + (target[2] - mob.z) * part);
            target = part < 1 ? target : null;
        }
    }
}
