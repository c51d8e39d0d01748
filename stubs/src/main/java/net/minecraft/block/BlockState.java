// Stand-in for Minecraft's BlockState: a block with one value for each of its properties, as a value.
package net.minecraft.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block func_177230_c() { return block; }

    public boolean func_203425_a(Block other) { return block == other; }

    public boolean func_235901_b_(Property<?> property) { return values.containsKey(property); }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return property.func_177699_b().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    public boolean func_196953_a(BlockItemUseContext context) { return block.func_196953_a(this, context); }

    public boolean hasTileEntity() { return block.hasTileEntity(this); }

    public int getLightValue() { return block.getLightValue(this); }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
    }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String toString() {
        return block.getRegistryName() + values.entrySet().stream()
                .map(e -> e.getKey() + "=" + ((Property) e.getKey()).func_177702_a((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
