// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

public record DoorBlock(boolean canOpenByHand) implements Block {
    public static final Class<Direction> FACING = Direction.class;
    public static final Class<Boolean> OPEN = Boolean.class;
    public static final Class<DoorHingeSide> HINGE = DoorHingeSide.class;
    public static final Class<DoubleBlockHalf> HALF = DoubleBlockHalf.class;

    public static boolean isWoodenDoor(BlockState state) {
        return state.getBlock() instanceof DoorBlock door && door.canOpenByHand();
    }

    /**
     * Writes only the given position, with no sound, unlike Minecraft's setOpen.
     */
    public void setOpen(Player player, Level level, BlockState state, BlockPos pos, boolean open) {
        level.setBlock(pos, state.setValue(OPEN, open), 10);
    }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!canOpenByHand) {
            return InteractionResult.PASS;
        }
        setOpen(player, level, state, pos, !state.getValue(OPEN));
        return InteractionResult.SUCCESS;
    }
}
