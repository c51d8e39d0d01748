/*
 * Right-click healing item: when the player is below full health it plays a sound, heals 6 health
 * points on the server and uses up one bandage unless the player is in creative mode; the client
 * side only plays the sound and reports the use.
 */
package melvotia.doors.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class BandageItem extends Item {
    public BandageItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        
        // At full health nothing is healed or consumed, and control falls through to the plain
        // pass result at the end so the stack is handed back unchanged.
        if (player.func_110143_aJ() < player.func_110138_aP()) {
            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                SoundEvents.field_219617_ah, SoundCategory.PLAYERS, 1.0F, 1.0F);

            if (!world.field_72995_K) {
                player.func_70691_i(6.0F); // 3 hearts
                
                if (!player.func_184812_l_()) {
                    itemstack.func_190918_g(1);
                }
            }
            return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
        }

        return ActionResult.func_226251_d_(itemstack);
    }
}
