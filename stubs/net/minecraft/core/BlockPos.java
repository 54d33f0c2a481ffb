// Stand-in for the host.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public BlockPos m_7494_() { return new BlockPos(m_123341_, m_123342_ + 1, m_123343_); }

    public BlockPos m_7495_() { return new BlockPos(m_123341_, m_123342_ - 1, m_123343_); }

    public BlockPos m_121955_(BlockPos offset) {
        return new BlockPos(m_123341_ + offset.m_123341_, m_123342_ + offset.m_123342_, m_123343_ + offset.m_123343_);
    }

    /**
     * Prints (x, y, z); Minecraft's prints BlockPos{x=..., y=..., z=...}.
     */
    @Override
    public String toString() { return "(" + m_123341_ + ", " + m_123342_ + ", " + m_123343_ + ")"; }
}
