// Stand-in for Forge's IForgeRegistry: named entries of one kind, in the order registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    void register(V value);

    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    static <V extends ForgeRegistryEntry<V>> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return new IForgeRegistry<V>() {
            @Override
            public void register(V value) {
                if (entries.putIfAbsent(value.getRegistryName(), value) != null) throw new IllegalStateException("Duplicate registration " + value.getRegistryName());
            }

            @Override public V getValue(ResourceLocation key) { return entries.get(key); }
            @Override public Set<ResourceLocation> getKeys() { return entries.keySet(); }
            @Override public Collection<V> getValues() { return entries.values(); }
        };
    }
}
