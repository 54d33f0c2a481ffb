// Stand-in for the host.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/** Whether each is solid; the mod alone keeps endermen off the last four. */
public enum Blocks {
    AIR(false), STONE(true), f_50258_(true), f_49991_(false), f_50083_(true), f_50084_(true), f_50450_(true), f_50683_(true);

    public final boolean solid;

    Blocks(boolean solid) { this.solid = solid; }

    public Fluids fluid() { return this == f_49991_ ? Fluids.f_76195_ : Fluids.EMPTY; }

    public BlockState m_49966_() { return new BlockState(this, Map.of()); }
}
