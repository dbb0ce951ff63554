// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record Level(boolean isClientSide, Map<BlockPos, BlockState> states) {
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, new BlockState(null, Map.of())); }
    /**
     * Ignores flags, which Minecraft uses for updates.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) { states.put(pos, state); }
}
