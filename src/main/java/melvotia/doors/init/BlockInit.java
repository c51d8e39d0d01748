/*
 * Declares every block of the "doors" namespace as a deferred Forge registration: each field holds
 * a supplier that constructs the block only when the block registry event fires, and a
 * RegistryObject handle that can be read after that. Most entries build an
 * AbstractBlock.Properties chain and pass it to a block class from melvotia.doors.blocks. ItemInit
 * and TileInit resolve these handles with get() inside their own suppliers. This works only
 * because Forge fills the block registry before the item and tile entity registries.
 */
package melvotia.doors.init;

import melvotia.doors.blocks.ElectricalDoorBlock;
import melvotia.doors.blocks.ElevatorDoorBlock;
import melvotia.doors.blocks.GreenHouseDoorBlock;
import melvotia.doors.blocks.HerbOfViridisBlock;
import melvotia.doors.blocks.HotelBookshelfBlock;
import melvotia.doors.blocks.HotelCeilingLampBlock;
import melvotia.doors.blocks.HotelChestBlock;
import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.blocks.HotelDoorBlock;
import melvotia.doors.blocks.HotelLampBlock;
import melvotia.doors.blocks.LittleTableBlock;
import melvotia.doors.blocks.LongTableBlock;
import melvotia.doors.blocks.SkeletonDoorBlock;
import melvotia.doors.blocks.WallLightBlock;
import melvotia.doors.blocks.WoodenBoxBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit {

    /**
     * The namespace string must match the one used in ItemInit, SoundInit and TileInit so that,
     * for example, the block "hotel_door" and its item both resolve to doors:hotel_door. No
     * supplier below runs until this register is attached to a mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "doors");

    /**
     * The constructor sits in a lambda rather than running when the class loads, so each block is
     * created once, during registration. Calling ELEVATOR_DOOR.get() before that point fails.
     */
    public static final RegistryObject<Block> ELEVATOR_DOOR = BLOCKS.register("elevator_door", () -> new ElevatorDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    public static final RegistryObject<Block> HOTEL_DOOR = BLOCKS.register("hotel_door", () -> new HotelDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(3.0f).func_200947_a(SoundType.field_185848_a).func_226896_b_()));
    public static final RegistryObject<Block> SKELETON_DOOR = BLOCKS.register("skeleton_door", () -> new SkeletonDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(3.0f).func_226896_b_()));
    public static final RegistryObject<Block> GREEN_HOUSE_DOOR = BLOCKS.register("green_house_door", () -> new GreenHouseDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0f, 3.0f).func_200947_a(SoundType.field_185852_e).func_226896_b_()));
    public static final RegistryObject<Block> ELECTRICAL_DOOR = BLOCKS.register("electrical_door", () -> new ElectricalDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(3.0f).func_226896_b_()));
    public static final RegistryObject<Block> HOTEL_BOOKSHELF = BLOCKS.register("hotel_bookshelf", () -> new HotelBookshelfBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f, 3.0f).func_200947_a(SoundType.field_185848_a).func_226896_b_()));
    /**
     * A plain Block with no custom class; the lambda passed to func_235838_a_ returns 14 for every
     * block state. No BlockItem is registered for this id in ItemInit, so it has no item form in
     * this code.
     */
    public static final RegistryObject<Block> INVISIBLE_LIGHT = BLOCKS.register("invisible_light", () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_235838_a_(state -> 14).func_200942_a().func_226896_b_()));
    public static final RegistryObject<Block> HOTEL_CLOSET = BLOCKS.register("hotel_closet", () -> new HotelClosetBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.5f).func_200947_a(SoundType.field_185848_a).func_226896_b_()));
    /**
     * Uses the same HotelClosetBlock class as HOTEL_CLOSET, so both share all behaviour. They
     * differ only in their ids and in this chain, which leaves out the func_200947_a sound call.
     */
    public static final RegistryObject<Block> TOOLSHEDS_CLOSET = BLOCKS.register("toolsheds_closet", () -> new HotelClosetBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.5f).func_226896_b_()));
    public static final RegistryObject<Block> LONG_TABLE = BLOCKS.register("long_table", () -> new LongTableBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_226896_b_()));
    public static final RegistryObject<Block> LITTLE_TABLE = BLOCKS.register("little_table", () -> new LittleTableBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_226896_b_()));
    public static final RegistryObject<Block> HOTEL_CHEST = BLOCKS.register("hotel_chest", () -> new HotelChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0f).func_226896_b_()));
    public static final RegistryObject<Block> WALL_LIGHT = BLOCKS.register("wall_light", () -> new WallLightBlock(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200943_b(1.0f).func_235838_a_(state -> 15).func_226896_b_()));
    /**
     * Receives no Properties argument, so HotelCeilingLampBlock's own constructor must supply
     * them.
     */
    public static final RegistryObject<Block> HOTEL_CEILING_LAMP = BLOCKS.register("hotel_ceiling_lamp", () -> new HotelCeilingLampBlock());
    public static final RegistryObject<Block> HOTEL_LAMP = BLOCKS.register("hotel_lamp", () -> new HotelLampBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200943_b(2.0f).func_235838_a_(state -> 15).func_226896_b_()));
    public static final RegistryObject<Block> WOODEN_BOX = BLOCKS.register("wooden_box", () -> new WoodenBoxBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f, 3.0f).func_200947_a(SoundType.field_185848_a).func_226896_b_()));

    /**
     * Like INVISIBLE_LIGHT and HERB_OF_VIRIDIS, this block has no matching BlockItem in ItemInit.
     * BRAMBLE and HERB_OF_VIRIDIS share one Properties chain, but only the herb gets its own
     * class.
     */
    public static final RegistryObject<Block> BRAMBLE = BLOCKS.register("bramble", () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200943_b(0.5f).func_200947_a(SoundType.field_185850_c).func_226896_b_()));
    public static final RegistryObject<Block> HERB_OF_VIRIDIS = BLOCKS.register("herb_of_viridis", () -> new HerbOfViridisBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200943_b(0.5f).func_200947_a(SoundType.field_185850_c).func_226896_b_()));

}
