// Stand-in for Minecraft's Container: an open window of a given type.
package net.minecraft.inventory.container;

public abstract class Container {
    public final int field_75152_c;
    private final ContainerType<?> type;

    protected Container(ContainerType<?> type, int id) {
        this.type = type;
        this.field_75152_c = id;
    }

    public ContainerType<?> func_216957_a() { return type; }
}
