// Stand-in for the host.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class EndPortalFrameBlock {
    /**
     * Carries its own default, which Minecraft properties lack.
     */
    public static final Property<Boolean> f_53043_ = new Property<>(false);
}
