// Stand-in for the host.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final List<Level> levels = new ArrayList<>();
    private int tickCount;

    public int m_129921_() { return tickCount; }

    /** Ticks the entities, then posts the tick event. */
    public void tick() {
        tickCount++;
        levels.forEach(Level::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(this));
    }
}
