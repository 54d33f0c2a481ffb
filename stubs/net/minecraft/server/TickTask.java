// Stand-in for the host.
package net.minecraft.server;

public record TickTask(int m_136254_, Runnable task) implements Runnable {
    public void run() { task.run(); }
}
