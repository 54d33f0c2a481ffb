// Stand-in for the host.
package net.minecraft.world.item;

public enum Items { f_42545_, STICK }
