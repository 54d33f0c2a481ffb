// Stand-in for the host.
package net.minecraft.world.item;

public record ItemStack(Items m_41720_) {
}
