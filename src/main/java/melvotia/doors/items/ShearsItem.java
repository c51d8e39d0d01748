/*
 * Shears that clear brambles in bulk: when a bramble is mined on the server, every other bramble
 * in the 9 × 9 × 9 cube around it is destroyed without drops, the shears sound plays and a
 * non-creative player's shears take one damage. Any other block, or the client side, falls back to
 * the default handling.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        Block targetBlock = BlockInit.BRAMBLE.get();
        
        if (world.field_72995_K || state.func_177230_c() != targetBlock) {
            return super.func_179218_a(stack, world, state, pos, entityLiving);
        }

        // Radius 4 spans -4 to 4 on each axis, 729 positions; the centre is skipped because the
        // normal mining already removes it, leaving 728 checks.
        int radius = 4; 
        boolean brokenAny = false;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;

                    BlockPos checkPos = pos.func_177982_a(x, y, z);
                    BlockState currentState = world.func_180495_p(checkPos);

                    if (currentState.func_177230_c() == targetBlock) {
                        // false: the extra brambles drop nothing.
                        world.func_175655_b(checkPos, false); 
                        brokenAny = true;
                    }
                }
            }
        }

        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;

            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                SoundInit.SHEARS_USE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);

            // Durabilidade
            if (!player.func_184812_l_()) {
                // The callback runs only when this damage breaks the shears, playing the break
                // effect for the player's active hand.
                stack.func_222118_a(1, player, (p) -> {
                    p.func_213334_d(player.func_184600_cs());
                });
            }
        }
        
        // Som padrão do Minecraft
        world.func_184133_a(null, pos, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);

        return true;
    }
}
