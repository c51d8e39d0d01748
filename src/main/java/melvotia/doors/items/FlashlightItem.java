/*
 * Rechargeable flashlight whose durability is its charge and whose beam is the invisible light
 * block placed where the player looks. Right-clicking toggles the IsOn flag in the stack's NBT,
 * or, from the main hand with a battery in the off hand, spends the battery on a recharge instead.
 * On the server the inventory tick drains one point per 20 ticks while the flashlight is on and in
 * a hand, and moves the light block to the looked-at spot, storing it in FlashX/Y/Z. Those
 * coordinates let the tick, the empty-battery path and the dropped-item update remove the block
 * later.
 */
package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FlashlightItem extends Item {
    public FlashlightItem(Properties properties) {
        // 500 damage points make a full battery; damage 499 already counts as empty, as the
        // maxDamage - 1 checks below show.
        super(properties.func_200918_c(500));
    }

    /**
     * Damage and NBT change while the flashlight is held, so only a slot change or a different
     * item replays the equip animation.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        if (slotChanged) return true;
        return oldStack.func_77973_b() != newStack.func_77973_b();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        
        if (!world.field_72995_K) {
            CompoundNBT nbt = stack.func_196082_o();

            ItemStack offhandStack = player.func_184592_cb();
            // The recharge branch runs before the on/off toggle, so a recharge use never flips
            // IsOn.
            if (hand == Hand.MAIN_HAND && !offhandStack.func_190926_b() && offhandStack.func_77973_b() == ItemInit.BATTERY.get()) {
                if (stack.func_77952_i() == 0) return ActionResult.func_226251_d_(stack);
                // nextInt(51) gives 0 to 50, so 100 to 150 points come back: damage 300 with 120
                // drawn becomes 180, while damage 80 clamps to 0 instead of going negative.
                int rechargeAmount = 100 + world.field_73012_v.nextInt(51);
                int newDamage = Math.max(0, stack.func_77952_i() - rechargeAmount);
                stack.func_196085_b(newDamage);
                offhandStack.func_190918_g(1);
                return ActionResult.func_226248_a_(stack);
            }
            
            // Empty at maxDamage - 1: the flashlight cannot be switched on, and if it was on it is
            // forced off with the close sound.
            if (stack.func_77952_i() >= stack.func_77958_k() - 1) {
                if (nbt.func_74767_n("IsOn")) {
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                        SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                }
                nbt.func_74757_a("IsOn", false);
                return ActionResult.func_226251_d_(stack);
            }

            boolean isOn = !nbt.func_74767_n("IsOn");
            nbt.func_74757_a("IsOn", isOn);

            if (isOn) {
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                    SoundInit.FLASHLIGHT_OPEN.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
            } else {
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                    SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
            }
        }
        
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (world.field_72995_K || !(entity instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) entity;
        CompoundNBT nbt = stack.func_196082_o();
        
        // Verifica se está ligado E o jogador está segurando
        boolean isOn = nbt.func_74767_n("IsOn");
        // Identity comparison: only this exact stack object in the main or off hand counts, so a
        // flashlight sitting in an unselected hotbar slot takes the else branch and loses its
        // light.
        boolean isHoldingFlashlight = isOn && (player.func_184614_ca() == stack || player.func_184592_cb() == stack);

        if (isHoldingFlashlight) {
            // SISTEMA DE TEMPO (SÓ CONTA SE ESTIVER SEGURANDO)
            int tickCounter = nbt.func_74762_e("TickCounter") + 1;
            
            // One point per 20 held ticks, so from damage 0 it takes 499 × 20 = 9980 held ticks to
            // reach the empty level; the counter lives in NBT to carry over between ticks.
            if (tickCounter >= 20) {
                tickCounter = 0;
                
                if (stack.func_77952_i() >= stack.func_77958_k() - 1) {
                    nbt.func_74757_a("IsOn", false);
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 
                        SoundInit.FLASHLIGHT_CLOSE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                        
                    if (nbt.func_74764_b("FlashX")) {
                        removeLight(world, new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ")));
                    }
                    // Counter and coordinates are not written here; on the next tick IsOn is
                    // false, so the else branch clears them.
                    return;
                } else {
                    stack.func_196085_b(stack.func_77952_i() + 1);
                }
            }
            
            nbt.func_74768_a("TickCounter", tickCounter);

            if (!nbt.func_74767_n("IsOn")) return;

            // Lógica da Luz...
            double maxDistance = 20.0;
            BlockPos targetPos = getPlayerLookTarget(player, world, maxDistance);

            if (targetPos != null) {
                if (nbt.func_74764_b("FlashX")) {
                    BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                    // Only a changed target removes the old light, so a steady aim keeps the same
                    // block in place.
                    if (!oldPos.equals(targetPos)) {
                        removeLight(world, oldPos);
                    }
                }

                // The light only goes into air or over an existing invisible light, so other
                // blocks are never overwritten; flag 3 updates neighbours and sends the change to
                // clients.
                if (world.func_175623_d(targetPos) || world.func_180495_p(targetPos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                    world.func_180501_a(targetPos, BlockInit.INVISIBLE_LIGHT.get().func_176223_P(), 3);
                    nbt.func_74768_a("FlashX", targetPos.func_177958_n());
                    nbt.func_74768_a("FlashY", targetPos.func_177956_o());
                    nbt.func_74768_a("FlashZ", targetPos.func_177952_p());
                }
            }

        } else {
            // Se a condição acima for falsa (desligou ou soltou), cai aqui e APAGA:
            
            if (nbt.func_74764_b("FlashX")) {
                BlockPos oldPos = new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ"));
                removeLight(world, oldPos); // Remove do mundo
                nbt.func_82580_o("FlashX"); // Esquece a coordenada
                nbt.func_82580_o("FlashY");
                nbt.func_82580_o("FlashZ");
            }
            
            nbt.func_74768_a("TickCounter", 0);
        }
    }

    // Tossed or dropped, the flashlight no longer ticks in an inventory: its light goes out from where it lies
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        CompoundNBT nbt = stack.func_196082_o();
        if (!entity.field_70170_p.field_72995_K && nbt.func_74764_b("FlashX")) {
            removeLight(entity.field_70170_p, new BlockPos(nbt.func_74762_e("FlashX"), nbt.func_74762_e("FlashY"), nbt.func_74762_e("FlashZ")));
            nbt.func_82580_o("FlashX");
            nbt.func_82580_o("FlashY");
            nbt.func_82580_o("FlashZ");
        }
        // Returning false leaves the normal dropped-item update to run.
        return false;
    }

    /**
     * Casts from the eye position range blocks along the look vector against block colliders,
     * ignoring fluids; a hit returns the neighbour on the struck face so the light sits in the
     * open space in front of the surface, and a miss returns the block holding the ray's end
     * point.
     */
    private BlockPos getPlayerLookTarget(PlayerEntity player, World world, double range) {
        Vector3d eyePosition = player.func_174824_e(1.0F);
        Vector3d lookVector = player.func_70676_i(1.0F);
        Vector3d traceEnd = eyePosition.func_72441_c(
            lookVector.field_72450_a * range, 
            lookVector.field_72448_b * range, 
            lookVector.field_72449_c * range
        );
        
        BlockRayTraceResult result = world.func_217299_a(new RayTraceContext(
            eyePosition, traceEnd, 
            RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player
        ));
        
        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            return result.func_216350_a().func_177972_a(result.func_216354_b());
        } else {
            return new BlockPos(traceEnd); 
        }
    }

    private void removeLight(World world, BlockPos pos) {
        // Only the invisible light is replaced with air, so stale coordinates leave any other
        // block untouched.
        if (world.func_180495_p(pos).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
}
