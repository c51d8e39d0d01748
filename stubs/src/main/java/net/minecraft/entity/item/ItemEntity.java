// Stand-in for Minecraft's ItemEntity: a stack lying in the world, no longer ticked as a carried one.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    // Each tick goes to Forge's hook on the stack's item.
    @Override
    public void tick() { stack.func_77973_b().onEntityItemUpdate(stack, this); }
}
