// Stand-in for the host.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(T defaultValue) {
}
