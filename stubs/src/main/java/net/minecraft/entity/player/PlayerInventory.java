// Stand-in for Minecraft's PlayerInventory: 36 main slots, 4 armour slots and the off hand.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> all = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    // Each carried stack ticks; only the main-hand slot is the selected one.
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : all) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).func_190926_b()) {
                    list.get(i).func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, list == field_70462_a && i == field_70461_c);
                }
            }
        }
    }

    private NonNullList<ItemStack> listOf(int[] index) {
        for (NonNullList<ItemStack> list : all) {
            if (index[0] < list.size()) return list;
            index[0] -= list.size();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override public int func_70302_i_() { return 41; }

    @Override
    public boolean func_191420_l() {
        for (NonNullList<ItemStack> list : all) for (ItemStack s : list) if (!s.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        int[] i = { index };
        return listOf(i).get(i[0]);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        int[] i = { index };
        return ItemStackHelper.func_188382_a(listOf(i), i[0], count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        int[] i = { index };
        return ItemStackHelper.func_188383_a(listOf(i), i[0]);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        int[] i = { index };
        listOf(i).set(i[0], stack);
    }

    @Override public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override public void func_174888_l() { all.forEach(NonNullList::clear); }

    @Override public void func_70296_d() { }
}
