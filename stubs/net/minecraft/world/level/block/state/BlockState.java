// Stand-in for the host.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Blocks block, Map<Property<?>, Object> values) {
    public boolean m_60713_(Blocks other) { return block == other; }

    public boolean m_280296_() { return block.solid; }

    /**
     * An absent property gives its default here; Minecraft throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) { return (T) values.getOrDefault(property, property.defaultValue()); }
}
