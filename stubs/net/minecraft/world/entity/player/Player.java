// Stand-in for the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Concrete here, though Minecraft's Player is abstract.
 */
public class Player extends Entity {
    private final ItemStack mainHand;

    public Player(Level level, ItemStack mainHand) {
        super(level);
        this.mainHand = mainHand;
    }

    public ItemStack m_21205_() { return mainHand; }
}
