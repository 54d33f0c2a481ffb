// Stand-in for the host.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * Adds itself to the server's level list, unlike Minecraft, where the server registers each level
 * it creates.
 */
public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, long seed) {
        super(server, seed);
        server.levels.add(this);
    }
}
