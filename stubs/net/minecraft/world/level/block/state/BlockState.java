// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, Map<Class<?>, Object> values) {
    /**
     * Absent property gives null; Minecraft throws.
     */
    public <T> T getValue(Class<T> property) { return property.cast(values.get(property)); }

    public <T> BlockState setValue(Class<T> property, T value) {
        Map<Class<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }
}
