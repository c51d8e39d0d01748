/*
 * Registers tile entity types for four blocks from BlockInit. Each type pairs a constructor
 * reference with the single block that may hold it. Every supplier resolves its block with get(),
 * so this register relies on blocks being registered first.
 */
package melvotia.doors.init;

import melvotia.doors.tileentity.HotelChestTileEntity;
import melvotia.doors.tileentity.HotelDoorTileEntity;
import melvotia.doors.tileentity.LittleTableTileEntity;
import melvotia.doors.tileentity.LongTableTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileInit {

    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "doors");

    /**
     * Only BlockInit.HOTEL_DOOR is given to the builder, so this type is bound to the hotel door
     * alone. Any other block that wanted the same tile would have to be added to this call.
     */
    public static final RegistryObject<TileEntityType<HotelDoorTileEntity>> HOTEL_DOOR_TILE = TILE_ENTITIES.register("hotel_door_tile", () -> TileEntityType.Builder.func_223042_a(HotelDoorTileEntity::new, BlockInit.HOTEL_DOOR.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<LongTableTileEntity>> LONG_TABLE = TILE_ENTITIES.register("long_table", () -> TileEntityType.Builder.func_223042_a(LongTableTileEntity::new, BlockInit.LONG_TABLE.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<LittleTableTileEntity>> LITTLE_TABLE = TILE_ENTITIES.register("little_table", () -> TileEntityType.Builder.func_223042_a(LittleTableTileEntity::new, BlockInit.LITTLE_TABLE.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<HotelChestTileEntity>> HOTEL_CHEST = TILE_ENTITIES.register("hotel_chest", () -> TileEntityType.Builder.func_223042_a(HotelChestTileEntity::new, BlockInit.HOTEL_CHEST.get()).func_206865_a(null));

}
