/*
 * Block storage with nine item slots, opened as a single-row chest screen. The slot list is the
 * only state: inventory methods read and change it in place, the container from func_213906_a
 * works directly on this object, and the load and save overrides copy the list to and from NBT.
 * Its title comes from its own translation key.
 */
package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class LittleTableTileEntity extends LockableTileEntity {

    /**
     * Nine slots, each starting as the empty stack so none is ever null; the size must match
     * func_70302_i_ and the one-row container.
     */
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(9, ItemStack.field_190927_a);

    public LittleTableTileEntity() {
        super(TileInit.LITTLE_TABLE.get());
    }

    // Lógica

    @Override
    public int func_70302_i_() {
        return 9;
    }

    /**
     * Returns false at the first non-empty slot, so true means every slot is empty.
     */
    @Override
    public boolean func_191420_l() {
        for (ItemStack itemstack : this.items) {
            if (!itemstack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return this.items.get(index);
    }

    /**
     * Splits up to count items off the slot with ItemStackHelper and returns that part.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188382_a(this.items, index, count);
    }

    /**
     * Returns the whole stack and leaves the slot empty.
     */
    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(this.items, index);
    }

    /**
     * Stores the given stack object, then caps its count at the inventory stack limit, which also
     * changes the caller's stack.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.items.set(index, stack);
        if (stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
    }

    /**
     * Usable only while this object is still the tile entity at its position and the player is
     * within squared distance 64 of the block centre, that is 8 blocks; at exactly 8 blocks the
     * distance is 64 and passes.
     */
    @Override
    public boolean func_70300_a(PlayerEntity player) {
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return false;
        } else {
            return player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
        }
    }

    @Override
    public void func_174888_l() {
        this.items.clear();
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new TranslationTextComponent("container.doors.little_table");
    }

    /**
     * A single row of nine slots; more rows would reach past the list.
     */
    @Override
    protected Container func_213906_a(int id, PlayerInventory playerInv) {
        return new ChestContainer(ContainerType.field_221507_a, id, playerInv, this, 1);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Cleared before reading so slots absent from the saved data become empty rather than
        // keeping old stacks.
        this.items.clear();
        ItemStackHelper.func_191283_b(nbt, this.items);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // Parent data is written first, the slots are added to the same compound, and it is
        // returned for chaining.
        super.func_189515_b(nbt);
        ItemStackHelper.func_191282_a(nbt, this.items);
        return nbt;
    }
}
