// Stand-in for Minecraft's LivingEntity: health, effects, held items and an item in use.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public float field_70759_as, field_70758_at;
    private float health = 20.0F;
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private Hand activeHand = Hand.MAIN_HAND;
    private int itemInUseCount;

    protected LivingEntity(World world) { super(world); }

    public float func_110143_aJ() { return health; }
    public void func_70606_j(float health) { this.health = Math.max(0, Math.min(health, func_110138_aP())); }
    public float func_110138_aP() { return 20.0F; }
    public void func_70691_i(float amount) { func_70606_j(health + amount); }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        func_70606_j(health - event.getAmount());
        if (health == 0) onDeath();
        return true;
    }

    protected void onDeath() { }

    // Forge's hook for how visible this entity is to a mob looking for it.
    public double func_213340_A(Entity lookingEntity) {
        LivingEvent.LivingVisibilityEvent event = new LivingEvent.LivingVisibilityEvent(this, lookingEntity, 1.0D);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getVisibilityModifier();
    }

    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }
    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }

    public boolean func_195064_c(EffectInstance instance) {
        effects.put(instance.func_188419_a(), instance);
        return true;
    }

    public abstract ItemStack func_184586_b(Hand hand);
    public abstract void func_184611_a(Hand hand, ItemStack stack);
    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }
    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && activeItemStack.func_190926_b()) {
            activeItemStack = stack;
            activeHand = hand;
            itemInUseCount = stack.func_77988_m();
        }
    }

    public Hand func_184600_cs() { return activeHand; }

    public void func_213334_d(Hand hand) { }

    // Counts down the item in use; at zero it is finished and its result goes back to the hand.
    protected void updateActiveItem() {
        if (!activeItemStack.func_190926_b() && --itemInUseCount <= 0) {
            ItemStack result = activeItemStack.func_77950_b(field_70170_p, this);
            activeItemStack = ItemStack.field_190927_a;
            func_184611_a(activeHand, result);
        }
    }
}
