// Stand-in for Minecraft's ContainerType: the chest window sizes the mod opens.
package net.minecraft.inventory.container;

public class ContainerType<T extends Container> {
    public static final ContainerType<ChestContainer> field_221507_a = new ContainerType<>();
    public static final ContainerType<ChestContainer> field_221508_b = new ContainerType<>();
}
