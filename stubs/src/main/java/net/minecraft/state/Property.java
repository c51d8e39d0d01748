// Stand-in for Minecraft's Property: a named block state property with its allowed values.
package net.minecraft.state;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> allowed;

    protected Property(String name, Class<T> valueClass, List<T> allowed) {
        this.name = name;
        this.valueClass = valueClass;
        this.allowed = Collections.unmodifiableList(allowed);
    }

    public Class<T> func_177699_b() { return valueClass; }
    public Collection<T> func_177700_c() { return allowed; }

    public abstract String func_177702_a(T value);

    @Override
    public String toString() { return name; }
}
