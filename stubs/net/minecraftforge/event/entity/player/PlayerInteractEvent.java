// Stand-in for the host.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    /**
     * No hand, hit result or cancelling, unlike Forge's event.
     */
    public record RightClickBlock(Player getEntity, BlockPos getPos) {
        public Level getLevel() { return getEntity.m_9236_(); }
    }
}
