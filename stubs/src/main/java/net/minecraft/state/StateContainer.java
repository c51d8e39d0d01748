// Stand-in for Minecraft's StateContainer: a block's properties and its base state.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StateContainer<O, S> {
    private final List<Property<?>> properties;
    private final S base;

    private StateContainer(List<Property<?>> properties, S base) {
        this.properties = properties;
        this.base = base;
    }

    public S func_177621_b() { return base; }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { }

        public Builder<O, S> func_206894_a(Property<?>... props) {
            for (Property<?> p : props) {
                if (properties.contains(p)) throw new IllegalArgumentException("Duplicate property " + p);
                properties.add(p);
            }
            return this;
        }

        public StateContainer<O, S> func_235882_a_(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> p : properties) values.put(p, p.func_177700_c().iterator().next());
            return new StateContainer<>(properties, factory.apply(values));
        }
    }
}
