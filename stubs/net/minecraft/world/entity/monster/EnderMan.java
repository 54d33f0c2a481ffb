// Stand-in for the host.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EnderMan extends Entity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private BlockState carried;
    public Entity lookTarget;

    public EnderMan(Level level) { super(level); }

    /**
     * Only stores the target and ignores both angles; Minecraft's lookAt turns the mob.
     */
    public void m_21391_(Entity target, float maxYaw, float maxPitch) { lookTarget = target; }

    public PathNavigation m_21573_() { return navigation; }

    public BlockState m_32530_() { return carried; }

    public void m_32521_(BlockState state) { carried = state; }

    @Override
    public void tick() {
        f_21345_.tick();
        navigation.tick();
    }
}
