/*
 * Keeps mirrored wooden double doors in step on the server by hooking the return of the door's
 * no-item use handler. After a successful toggle, it checks the four horizontal neighbours for a
 * door of the same block, facing and half with the opposite hinge. The first match found is set to
 * the clicked door's open state, and that door's other half is set to match if it differs.
 */
package com.alvalia.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DoorBlock.class)
public class DoubleDoorSyncMixin {
    @Inject(
        method = "useWithoutItem",
        at = @At("RETURN")
    )
    private void syncDoubleDoor(
        BlockState state,
        Level world,
        BlockPos pos,
        Player player,
        BlockHitResult hitResult,
        CallbackInfoReturnable<InteractionResult> cir
    ) {
        // Clients are skipped so the pairing runs once, on the server, and only when the
        // interaction returned SUCCESS.
        if (world.isClientSide() || cir.getReturnValue() != InteractionResult.SUCCESS) {
            return;
        }

        // The state is read again because the injection runs after the toggle, so the state
        // parameter still holds the pre-click open value.
        BlockState updatedState = world.getBlockState(pos);
        if (!DoorBlock.isWoodenDoor(updatedState)) {
            return;
        }

        boolean isOpen = updatedState.getValue(DoorBlock.OPEN);
        BlockPos[] nearby = new BlockPos[] {
            pos.north(),
            pos.south(),
            pos.east(),
            pos.west()
        };

        for (BlockPos nearbyPos : nearby) {
            BlockState nearbyState = world.getBlockState(nearbyPos);
            if (isMatchingDoubleDoor(updatedState, nearbyState)) {
                setDoorOpen(world, nearbyPos, nearbyState, player, isOpen);
                // Only the first matching neighbour is changed, even if doors stand on several
                // sides.
                return;
            }
        }
    }

    /**
     * A partner needs the same block, facing and half, and the opposite hinge, so a left and right
     * door form the pair.
     */
    private static boolean isMatchingDoubleDoor(BlockState sourceState, BlockState candidateState) {
        return DoorBlock.isWoodenDoor(candidateState)
            && candidateState.getBlock() == sourceState.getBlock()
            && candidateState.getValue(DoorBlock.FACING) == sourceState.getValue(DoorBlock.FACING)
            && candidateState.getValue(DoorBlock.HALF) == sourceState.getValue(DoorBlock.HALF)
            && candidateState.getValue(DoorBlock.HINGE) != sourceState.getValue(DoorBlock.HINGE);
    }

    private static void setDoorOpen(Level world, BlockPos pos, BlockState state, Player player, boolean isOpen) {
        DoorBlock door = (DoorBlock) state.getBlock();
        door.setOpen(player, world, state, pos, isOpen);

        // A lower half pairs with the block above it, and an upper half with the block below it.
        BlockPos otherHalfPos = state.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
        BlockState otherHalfState = world.getBlockState(otherHalfPos);
        // The other half is written only if it is the same block, the opposite half, and not yet
        // in the target open state.
        if (otherHalfState.getBlock() == state.getBlock()
            && otherHalfState.getValue(DoorBlock.HALF) != state.getValue(DoorBlock.HALF)
            && otherHalfState.getValue(DoorBlock.OPEN) != isOpen) {
            world.setBlock(otherHalfPos, otherHalfState.setValue(DoorBlock.OPEN, isOpen), 10);
        }
    }
}
