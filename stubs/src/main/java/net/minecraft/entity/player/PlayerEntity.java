// Stand-in for Minecraft's PlayerEntity: inventory, messages, containers, drops and the player tick.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public Container field_71070_bA;
    public ITextComponent openContainerTitle;
    public final List<ITextComponent> actionBar = new ArrayList<>();
    public final List<ITextComponent> chat = new ArrayList<>();
    private int windowId;

    protected PlayerEntity(World world) { super(world); }

    public boolean func_184812_l_() { return false; }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    @Override
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    public void func_146105_b(ITextComponent text, boolean actionBar) {
        (actionBar ? this.actionBar : this.chat).add(text);
    }

    public OptionalInt func_213829_a(INamedContainerProvider provider) {
        Container container = provider.createMenu(++windowId, field_71071_by, this);
        if (container == null) return OptionalInt.empty();
        field_71070_bA = container;
        openContainerTitle = provider.func_145748_c_();
        return OptionalInt.of(windowId);
    }

    // A stack taken out of its slot to lie in the world where the player stands: the drop key, and death.
    public void dropSlot(int slot) {
        ItemStack stack = field_71071_by.func_70304_b(slot);
        if (!stack.func_190926_b()) new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
    }

    @Override
    protected void onDeath() {
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) dropSlot(i);
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        field_71071_by.func_70429_k();
        updateActiveItem();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
