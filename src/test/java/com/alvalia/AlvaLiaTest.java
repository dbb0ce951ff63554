/*
 * Tests the mod's two behaviours: initialising prints a load message, and using one door through
 * the mixin also opens its opposite-hinged partner. The second test runs the door's own toggle
 * first. It then passes that result to each @Inject method of DoubleDoorSyncMixin by reflection,
 * as an injection after useWithoutItem would receive it.
 */
package com.alvalia;

import static org.junit.Assert.assertEquals;

import com.alvalia.mixin.DoubleDoorSyncMixin;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class AlvaLiaTest {
    @Test
    public void startPrintsLoaded() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures standard output so the printed message can be compared; the original stream is
        // put back before asserting.
        System.setOut(new PrintStream(out));
        new AlvaLia().onInitialize();
        System.setOut(console);
        // trim drops any trailing line break the print adds, so only the text itself must match.
        assertEquals("SYNCED DOUBLE DOORS LOADED", out.toString().trim());
    }

    @Test
    public void usingOneDoorOpensItsPartner() throws Exception {
        Level level = new Level(false, new HashMap<>());
        DoorBlock door = new DoorBlock(true);
        BlockPos pos = new BlockPos(0, 0, 0);
        BlockState left = new BlockState(door, Map.of(DoorBlock.FACING, Direction.EAST, DoorBlock.OPEN, false,
            DoorBlock.HINGE, DoorHingeSide.LEFT, DoorBlock.HALF, DoubleBlockHalf.LOWER));
        BlockState right = left.setValue(DoorBlock.HINGE, DoorHingeSide.RIGHT);
        // North: a same-hinge door, reached first. South: the partner's two halves.
        level.setBlock(pos, left, 3);
        level.setBlock(pos.north(), left, 3);
        level.setBlock(pos.south(), right, 3);
        level.setBlock(pos.south().above(), right.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        // The clicked door toggles first, so pos already holds an open door; result is SUCCESS
        // because the door opens by hand.
        Object result = door.useWithoutItem(left, level, pos, null, null);
        for (Method method : DoubleDoorSyncMixin.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Inject.class)) {
                // Needed in case the injected handler is not public.
                method.setAccessible(true);
                // The closed pre-click state left is passed, while the level already holds the
                // opened door.
                method.invoke(new DoubleDoorSyncMixin(), left, level, pos, null, null,
                    new CallbackInfoReturnable<>("useWithoutItem", false, result));
            }
        }
        // Expected: clicked door open, same-hinge north door untouched, and both halves of the
        // opposite-hinge south door open.
        assertEquals(List.of(true, false, true, true), List.of(pos, pos.north(), pos.south(), pos.south().above())
            .stream().map(p -> level.getBlockState(p).getValue(DoorBlock.OPEN)).toList());
    }
}
