// Stand-in for Minecraft's ItemStack: an item with a count, damage, a tag and a name.
package net.minecraft.item;

import java.util.function.Consumer;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);

    private final Item item;
    private int count, damage;
    private CompoundNBT tag;
    private ITextComponent displayName;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }
    public Item func_77973_b() { return func_190926_b() ? null : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190918_g(int n) { count -= n; }

    public boolean func_77942_o() { return tag != null; }
    public CompoundNBT func_77978_p() { return tag; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public int func_77952_i() { return damage; }
    public void func_196085_b(int damage) { this.damage = Math.max(0, damage); }
    public int func_77958_k() { return item == null ? 0 : item.getMaxDamage(this); }
    public boolean func_77984_f() { return func_77958_k() > 0; }

    // Damage for a non-creative user; at max damage onBroken runs and the stack loses one.
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!func_77984_f() || (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_())) return;
        damage += amount;
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    public ItemStack func_200302_a(ITextComponent name) { this.displayName = name; return this; }

    public ITextComponent func_200301_q() {
        if (displayName != null) return displayName;
        return new TranslationTextComponent(item instanceof BlockItem ? ((BlockItem) item).func_179223_d().func_149739_a() : item.func_77658_a());
    }

    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) { return item.func_77659_a(world, player, hand); }
    public ActionResultType func_196084_a(ItemUseContext context) { return item.func_195939_a(context); }
    public void func_77945_a(World world, Entity entity, int slot, boolean selected) { item.func_77663_a(this, world, entity, slot, selected); }
    public void func_179548_a(World world, BlockState state, BlockPos pos, PlayerEntity player) { item.func_179218_a(this, world, state, pos, player); }
    public int func_77988_m() { return item.func_77626_a(this); }
    public ItemStack func_77950_b(World world, LivingEntity entity) { return item.func_77654_b(this, world, entity); }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null) return field_190927_a;
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        if (nbt.func_74764_b("tag")) stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack;
    }

    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
