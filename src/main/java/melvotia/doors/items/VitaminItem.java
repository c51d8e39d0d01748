/*
 * A drinkable item that needs a timed use before it acts: when that use ends on the server it
 * plays a sound, gives the player a Speed effect and removes one item unless the player is in
 * creative mode.
 */
package melvotia.doors.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class VitaminItem extends Item {

    public VitaminItem(Properties properties) {
        super(properties);
    }

    /**
     * Reporting DRINK makes the use play as drinking rather than eating or blocking.
     */
    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }

    /**
     * A use lasts 32 ticks before func_77654_b is called to finish it.
     */
    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    /**
     * Only starts using the held stack in the given hand and returns it unchanged as a consume
     * result; nothing happens to the player until the use finishes.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // The client world skips all of this, so the sound, effect and count change happen once,
        // on the server; a non-player entity gets nothing back but the same stack.
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            
            // Pitch is nextFloat() * 0.1 + 0.9, so a roll of 0.5 gives 0.95, always within 0.9 up
            // to just under 1.0.
            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
            
            // Amplifier 1 is the second effect level; the effect is not ambient and shows
            // particles.
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1, false, true)); // Speed para 200 ticks (10s)
            
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
        }
        // The same stack object is returned even when its count has just dropped to zero.
        return stack;
    }
}
