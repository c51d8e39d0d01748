/*
 * Runs on the physical client during client setup. It gives several blocks a non-solid render
 * layer, and gives the lighter and flashlight item model properties that switch their textures
 * from boolean flags in the stack's NBT.
 */
package melvotia.doors;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = DoorsMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DoorsModClient {

    @SubscribeEvent
    public static void clientSetup(final FMLClientSetupEvent event) {
        // The work is queued onto the main thread because setup events run in parallel, and these
        // lookups are not meant to be written from several threads at once.
        event.enqueueWork(() -> {
            // Layers
            RenderTypeLookup.setRenderLayer(BlockInit.WALL_LIGHT.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.GREEN_HOUSE_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.SKELETON_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.ELEVATOR_DOOR.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.HOTEL_CHEST.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.BRAMBLE.get(), RenderType.func_228645_f_());
            RenderTypeLookup.setRenderLayer(BlockInit.HERB_OF_VIRIDIS.get(), RenderType.func_228645_f_());
            
            // --- PROPRIÉTÉS DES ITEMS (Texture Allumé/Éteint) ---
            
            // Briquet : "doors:open" -> vérifie "IsOpen"
            ItemModelsProperties.func_239418_a_(ItemInit.LIGHTER.get(), new ResourceLocation("doors", "open"), (stack, world, entity) -> {
                // Yields 1.0 only when the stack has a tag whose IsOpen boolean is true; a lighter
                // with no tag gives 0.0. The && keeps the tag from being read when there is none.
                return stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsOpen") ? 1.0F : 0.0F;
            });
            
            // Lampe Torche : "doors:on" -> vérifie "IsOn"
            ItemModelsProperties.func_239418_a_(ItemInit.FLASHLIGHT.get(), new ResourceLocation("doors", "on"), (stack, world, entity) -> {
                // Same rule as the lighter, using the IsOn flag.
                return stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsOn") ? 1.0F : 0.0F;
            });
        });
    }
}
