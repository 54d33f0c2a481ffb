// Stand-in for the host.
package net.minecraft.sounds;

public enum SoundEvents { f_11852_, f_11899_ }
