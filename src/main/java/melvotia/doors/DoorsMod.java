/*
 * Serves as the mod's entry point: its constructor hooks the block, item, tile entity, entity and
 * sound registers onto the mod event bus, sets up the closet state message and registers the
 * instance on the game event bus. On the physical client only, it also reaches a dev helper
 * through reflection. Two creative tabs are built as static fields.
 */
package melvotia.doors;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.EntityInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.init.TileInit;
import melvotia.doors.network.ClosetStateMessage;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("doors")
public class DoorsMod {
    public static final String MOD_ID = "doors";

    /**
     * The icon stack is built inside the method rather than when the class loads, because the
     * registered item only becomes available after registration has run.
     */
    public static final ItemGroup OTHER_TAB = new ItemGroup(MOD_ID) {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.HOTEL_DOOR_MODIFIER.get());
        }
    };
    public static final ItemGroup HOTEL_TAB = new ItemGroup("hotel") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ItemInit.HOTEL_DOOR_ITEM.get());
        }
    };

    public DoorsMod() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Enregistrements
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        TileInit.TILE_ENTITIES.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        SoundInit.SOUNDS.register(modEventBus);
        ClosetStateMessage.register();

        MinecraftForge.EVENT_BUS.register(this);
        
        // On vérifie si on est en client, et si oui, on appelle la classe de dev (par réflexion)
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The helper is loaded by name, so this class needs no compile-time link to it. Any
            // failure, such as the class being absent or init throwing, is printed and startup
            // carries on.
            try {
                // On charge la classe dynamiquement
                Class<?> devClass = Class.forName("melvotia.doors.dev.DevCompanion");
                // On appelle la méthode statique init
                devClass.getMethod("init").invoke(null);
                System.out.println("[DEV] Multiplayer Activated!");
            } catch (Exception e) {
                // Si ça échoue, le jeu continue sans cette classe
                e.printStackTrace();
            }
        }
    }
}
