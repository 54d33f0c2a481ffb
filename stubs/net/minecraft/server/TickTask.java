// Stand-in for the host.
package net.minecraft.server;

public record TickTask(int tick, Runnable task) {
}
