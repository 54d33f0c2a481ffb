// Stand-in for the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** A level that is no ServerLevel is client side. */
public class Level {
    public final RandomSource f_46441_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;

    public Level(MinecraftServer server, long seed) {
        this.server = server;
        this.f_46441_ = new RandomSource(seed);
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    public FluidState m_6425_(BlockPos pos) { return new FluidState(m_8055_(pos).block().fluid()); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60713_(Blocks.AIR); }

    /**
     * Ignores the flags and returns nothing, where Minecraft's setBlock updates by them and
     * returns a boolean.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }

    public void m_7471_(BlockPos pos, boolean moved) { blocks.remove(pos); }

    /**
     * Plays nothing, unlike Minecraft's playSound.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
    }

    public boolean m_5776_() { return !(this instanceof ServerLevel); }

    public MinecraftServer m_7654_() { return server; }

    public void m_7967_(Entity entity) { entities.add(entity); }

    public void tick() { List.copyOf(entities).forEach(Entity::tick); }
}
