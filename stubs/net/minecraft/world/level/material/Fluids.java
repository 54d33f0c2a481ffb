// Stand-in for the host.
package net.minecraft.world.level.material;

public enum Fluids { EMPTY, f_76195_ }
