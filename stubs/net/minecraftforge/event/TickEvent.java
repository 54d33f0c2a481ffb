// Stand-in for the host.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {
    public record ServerTickEvent(MinecraftServer getServer) {}
}
