/*
 * Registers every item of the "doors" namespace through a DeferredRegister, so each one is created
 * lazily during the item registry event. Items come in two kinds: BlockItems that wrap a block
 * taken from BlockInit's handles, and standalone items that are plain Item or a class from
 * melvotia.doors.items. Each item is assigned to one of two creative tabs held as static fields on
 * DoorsMod. The BlockItem suppliers call BlockInit handles' get(), so they depend on blocks being
 * registered first.
 */
package melvotia.doors.init;

import melvotia.doors.DoorsMod;
import melvotia.doors.items.BandageItem;
import melvotia.doors.items.FlashlightItem;
import melvotia.doors.items.HotelCandleItem;
import melvotia.doors.items.LighterItem;
import melvotia.doors.items.ShearsItem;
import melvotia.doors.items.VitaminItem;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInit {

    /**
     * Uses the same "doors" namespace as BlockInit. A BlockItem registered under the same path as
     * its block therefore shares the full id, which is how the two are paired by name.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "doors");

    /**
     * This and HOTEL_DOOR_MODIFIER are the only items placed in DoorsMod.OTHER_TAB. Every other
     * entry goes in HOTEL_TAB.
     */
    public static final RegistryObject<Item> HOTEL_NUMBER_PLATE = ITEMS.register("hotel_number_plate", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.OTHER_TAB).func_200917_a(1)));
    public static final RegistryObject<Item> HOTEL_DOOR_MODIFIER = ITEMS.register("hotel_door_modifier", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.OTHER_TAB).func_200917_a(1)));
    /**
     * BlockInit.HOTEL_DOOR.get() is called inside the lambda, not when the field is initialised.
     * It therefore runs during item registration, after the block registry is filled. Hoisting it
     * out of the lambda would call get() before the block exists. The field name ends in _ITEM,
     * but the id is plain "hotel_door", matching the block.
     */
    public static final RegistryObject<Item> HOTEL_DOOR_ITEM = ITEMS.register("hotel_door", () -> new BlockItem(BlockInit.HOTEL_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> GREEN_HOUSE_DOOR = ITEMS.register("green_house_door", () -> new BlockItem(BlockInit.GREEN_HOUSE_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> SKELETON_DOOR = ITEMS.register("skeleton_door", () -> new BlockItem(BlockInit.SKELETON_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> ELECTRICAL_DOOR = ITEMS.register("electrical_door", () -> new BlockItem(BlockInit.ELECTRICAL_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_CLOSET_ITEM = ITEMS.register("hotel_closet", () -> new BlockItem(BlockInit.HOTEL_CLOSET.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> TOOLSHEDS_CLOSET = ITEMS.register("toolsheds_closet", () -> new BlockItem(BlockInit.TOOLSHEDS_CLOSET.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_BOOKSHELF_ITEM = ITEMS.register("hotel_bookshelf", () -> new BlockItem(BlockInit.HOTEL_BOOKSHELF.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> ELEVATOR_DOOR = ITEMS.register("elevator_door", () -> new BlockItem(BlockInit.ELEVATOR_DOOR.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> LONG_TABLE = ITEMS.register("long_table", () -> new BlockItem(BlockInit.LONG_TABLE.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> LITTLE_TABLE = ITEMS.register("little_table", () -> new BlockItem(BlockInit.LITTLE_TABLE.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_CHEST = ITEMS.register("hotel_chest", () -> new BlockItem(BlockInit.HOTEL_CHEST.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> WALL_LIGHT = ITEMS.register("wall_light", () -> new BlockItem(BlockInit.WALL_LIGHT.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_CEILING_LAMP = ITEMS.register("hotel_ceiling_lamp", () -> new BlockItem(BlockInit.HOTEL_CEILING_LAMP.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> HOTEL_LAMP = ITEMS.register("hotel_lamp", () -> new BlockItem(BlockInit.HOTEL_LAMP.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> WOODEN_BOX = ITEMS.register("wooden_box", () -> new BlockItem(BlockInit.WOODEN_BOX.get(), new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * This key and ELECTRICAL_KEY are plain Item instances. Any behaviour tied to them must live
     * in code that checks for these handles, such as door blocks.
     */
    public static final RegistryObject<Item> HOTEL_KEY = ITEMS.register("hotel_key", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1)));
    public static final RegistryObject<Item> ELECTRICAL_KEY = ITEMS.register("electrical_key", () -> new Item(new Item.Properties().func_200917_a(1).func_200916_a(DoorsMod.HOTEL_TAB)));
    /**
     * Like SHEARS, this entry calls func_200918_c(5) in place of the func_200917_a call that the
     * other single-count items use.
     */
    public static final RegistryObject<Item> SKELETON_KEY = ITEMS.register("skeleton_key", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200918_c(5)));
    public static final RegistryObject<Item> LIGHTER = ITEMS.register("lighter", () -> new LighterItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1)));
    public static final RegistryObject<Item> FLASHLIGHT = ITEMS.register("flashlight", () -> new FlashlightItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(1)));
    public static final RegistryObject<Item> LOCKPICK = ITEMS.register("lockpick", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(3)));
    public static final RegistryObject<Item> HOTEL_CANDLE = ITEMS.register("hotel_candle", () -> new HotelCandleItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB)));
    public static final RegistryObject<Item> VITAMINS = ITEMS.register("vitamins", () -> new VitaminItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(3)));
    public static final RegistryObject<Item> BATTERY = ITEMS.register("battery", () -> new Item(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(20)));
    public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage", () -> new BandageItem(new Item.Properties().func_200916_a(DoorsMod.HOTEL_TAB).func_200917_a(20)));
    /**
     * The field name SHEARS is local to this mod. Its id is doors:shears, so it is a separate
     * entry from any shears item in another namespace.
     */
    public static final RegistryObject<Item> SHEARS = ITEMS.register("shears", () -> new ShearsItem(new Item.Properties().func_200918_c(5).func_200916_a(DoorsMod.HOTEL_TAB)));

}
