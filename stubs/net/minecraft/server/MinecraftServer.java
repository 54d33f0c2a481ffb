// Stand-in for the host.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final List<Level> levels = new ArrayList<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public int m_129921_() { return tickCount; }

    public void m_6937_(TickTask task) { tasks.add(task); }

    /** Ticks entities, posts the tick event, then in its spare time runs queued tasks, whatever their tick. */
    public void tick() {
        tickCount++;
        levels.forEach(Level::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(this));
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
    }
}
