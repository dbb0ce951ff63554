// Stand-in for Minecraft.
package net.minecraft.core;

/**
 * A record read through x(), y(), z(), unlike Minecraft's BlockPos, which extends Vec3i and uses
 * getX(), getY(), getZ().
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos north() { return new BlockPos(x, y, z - 1); }
    public BlockPos south() { return new BlockPos(x, y, z + 1); }
    public BlockPos east() { return new BlockPos(x + 1, y, z); }
    public BlockPos west() { return new BlockPos(x - 1, y, z); }
    public BlockPos above() { return new BlockPos(x, y + 1, z); }
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
}
