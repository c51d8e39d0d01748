package melvotia.doors.events;

import melvotia.doors.blocks.HotelClosetBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClosetClientEvents {

    private static long lastInteractTime = 0;

    @SubscribeEvent
    public static void onOpenGui(GuiOpenEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        long currentTime = System.currentTimeMillis();

        // Bloque l'inventaire pendant 500 ms après une interaction
        if (currentTime - lastInteractTime < 500) {
            if (event.getGui() instanceof InventoryScreen) {
                event.setCanceled(true);
            }
            return;
        }

        ClientPlayerEntity player = mc.field_71439_g;

        boolean isHiding = player.getPersistentData().func_74767_n("IsHidingInCloset");

        if (isHiding && event.getGui() instanceof InventoryScreen) {
            event.setCanceled(true);
            lastInteractTime = currentTime;

            int x = player.getPersistentData().func_74762_e("ClosetX");
            int y = player.getPersistentData().func_74762_e("ClosetY");
            int z = player.getPersistentData().func_74762_e("ClosetZ");
            player.func_71165_d("/closet_action_internal " + x + " " + y + " " + z);
            return;
        }

        // Ouverture de l'armoire visée à la place de l'inventaire
        if (event.getGui() instanceof InventoryScreen) {
            RayTraceResult hit = mc.field_71476_x;
            if (hit != null && hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
                BlockRayTraceResult blockHit = (BlockRayTraceResult) hit;
                BlockPos pos = blockHit.func_216350_a();
                BlockState state = mc.field_71441_e.func_180495_p(pos);
                Block block = state.func_177230_c();

                boolean isCloset = block instanceof HotelClosetBlock;

                if (isCloset) {
                    event.setCanceled(true);
                    lastInteractTime = currentTime;

                    // Recherche la partie principale (PART_5) de l'armoire autour du bloc visé
                    HotelClosetBlock.ClosetPart part = state.func_177229_b(HotelClosetBlock.PART);
                    if (part != HotelClosetBlock.ClosetPart.PART_5) {
                        BlockPos foundPos = null;
                        for (BlockPos checkPos : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
                            BlockState checkState = mc.field_71441_e.func_180495_p(checkPos);
                            if (checkState.func_177230_c() instanceof HotelClosetBlock &&
                                    checkState.func_177229_b(HotelClosetBlock.PART) == HotelClosetBlock.ClosetPart.PART_5) {
                                foundPos = checkPos.func_185334_h();
                                break;
                            }
                        }
                        if (foundPos == null) return;
                        pos = foundPos;
                        state = mc.field_71441_e.func_180495_p(pos);
                    }

                    boolean alreadyOccupied = HotelClosetBlock.isSomeoneInside(mc.field_71441_e, pos, state);
                    if (alreadyOccupied) {
                        player.func_146105_b(new StringTextComponent("Someone already hiding here!"), true);
                    } else {
                        player.func_71165_d("/closet_action_internal " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
                    }
                }
            }
        }
    }
}
