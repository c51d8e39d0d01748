// Stand-in for Minecraft's ItemStackHelper: splitting stacks and saving a list of them.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
        if (index < 0 || index >= stacks.size() || stacks.get(index).func_190926_b() || amount <= 0) return ItemStack.field_190927_a;
        ItemStack from = stacks.get(index);
        int taken = Math.min(amount, from.func_190916_E());
        ItemStack split = ItemStack.func_199557_a(from.func_77955_b(new CompoundNBT()));
        split.func_190920_e(taken);
        from.func_190918_g(taken);
        if (from.func_190926_b()) stacks.set(index, ItemStack.field_190927_a);
        return split;
    }

    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }

    public static CompoundNBT func_191282_a(CompoundNBT nbt, NonNullList<ItemStack> stacks) {
        ListNBT list = new ListNBT();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                CompoundNBT slot = new CompoundNBT();
                slot.func_74774_a("Slot", (byte) i);
                list.add(stacks.get(i).func_77955_b(slot));
            }
        }
        nbt.func_218657_a("Items", list);
        return nbt;
    }

    public static void func_191283_b(CompoundNBT nbt, NonNullList<ItemStack> stacks) {
        ListNBT list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT slot = list.func_150305_b(i);
            int index = slot.func_74771_c("Slot") & 255;
            if (index < stacks.size()) stacks.set(index, ItemStack.func_199557_a(slot));
        }
    }
}
