// Stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;

public class EntityType {
    public static final EntityType f_20566_ = new EntityType();

    /**
     * Gives an EnderMan whatever the type; Minecraft's create uses each type's own factory.
     */
    public EnderMan m_20615_(Level level) { return new EnderMan(level); }
}
