// Stand-in for the host.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class MinecraftServer {
    public final List<Level> levels = new ArrayList<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public int m_129921_() { return tickCount; }

    public void m_6937_(TickTask task) { tasks.add(task); }

    /** Ticks the entities, then runs the tasks whose tick has come. */
    public void tick() {
        tickCount++;
        levels.forEach(Level::tick);
        for (TickTask task : List.copyOf(tasks)) {
            if (task.tick() <= tickCount) {
                tasks.remove(task);
                task.task().run();
            }
        }
    }
}
