/*
 * Defines a storage block that faces the player and has three modes held in its block state. On
 * the server, a modifier item cycles the mode from BASIC to LOCKED to BRAMBLED and back to BASIC.
 * A locked chest returns to BASIC with a lockpick or skeleton key, and a brambled one with shears.
 * Only a BASIC chest opens the inventory kept in its tile entity, and that inventory is dropped
 * when the block is replaced by a different one.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;
import melvotia.doors.tileentity.HotelChestTileEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class HotelChestBlock extends HorizontalBlock {

    /**
     * An alias for the parent's horizontal facing rather than a new property, so only one facing
     * is registered.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * Kept in the block state, so a mode change is a state swap that leaves the tile entity
     * untouched; the state values use ChestMode's strings.
     */
    public static final EnumProperty<ChestMode> MODE = EnumProperty.func_177709_a("mode", ChestMode.class);

    //Shape
    protected static final VoxelShape NORTH_SOUTH_AABB = Block.func_208617_a(0, 0, 3, 16, 10, 13);
    /**
     * Both boxes are 10 pixels tall and 10 pixels deep across the full width: north and south
     * chests use the first, east and west chests use the rotated copy.
     */
    protected static final VoxelShape EAST_WEST_AABB = Block.func_208617_a(3, 0, 0, 13, 10, 16);

    public HotelChestBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(MODE, ChestMode.BASIC));
    }

    @Nonnull
    @Override
    public VoxelShape func_220053_a(@Nonnull BlockState state, @Nonnull IBlockReader world, @Nonnull BlockPos pos, @Nonnull ISelectionContext context) {
        Direction dir = state.func_177229_b(FACING);
        return (dir == Direction.NORTH || dir == Direction.SOUTH) ? NORTH_SOUTH_AABB : EAST_WEST_AABB;
    }

    @Nonnull
    @Override
    public ActionResultType func_225533_a_(@Nonnull BlockState state, World world, @Nonnull BlockPos pos, @Nonnull PlayerEntity player, @Nonnull Hand hand, @Nonnull BlockRayTraceResult hit) {
        // The client always reports success; every mode change and the inventory opening happen
        // only on the server.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (!(tileEntity instanceof HotelChestTileEntity)) {
                return ActionResultType.PASS;
            } else {
                ItemStack heldItem = player.func_184586_b(hand);
                ChestMode mode = state.func_177229_b(MODE);

                if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
                    // Cycles BASIC to LOCKED to BRAMBLED, and any other mode (BRAMBLED) wraps back
                    // to BASIC. Flag 2 sends the new state to clients without a neighbour update.
                    ChestMode nextMode = ChestMode.BASIC;

                    if (mode == ChestMode.BASIC){
                        nextMode = ChestMode.LOCKED;
                    } else if (mode == ChestMode.LOCKED){
                        nextMode = ChestMode.BRAMBLED;
                    }

                    // set the chest to the new mode
                    world.func_180501_a(pos, state.func_206870_a(MODE, nextMode), 2);
                    return ActionResultType.CONSUME;
                }

                // While locked, only a lockpick or a skeleton key acts; anything else still
                // consumes the click, so the inventory never opens.
                if (mode == ChestMode.LOCKED) { // Try to unlock the chest if it's a locked chest

                    if (heldItem.func_77973_b() == ItemInit.LOCKPICK.get()) {
                        // Outside creative, each lockpick use removes one from the stack, while
                        // the skeleton key below loses one point of durability and plays the break
                        // animation in the used hand if it breaks.
                        if (!player.func_184812_l_()){
                            heldItem.func_190918_g(1);
                        }

                        // unlock the chest
                        world.func_180501_a(pos, state.func_206870_a(MODE, ChestMode.BASIC), 2);
                        return ActionResultType.CONSUME;
                    }

                    if (heldItem.func_77973_b() == ItemInit.SKELETON_KEY.get()) {
                        if (!player.func_184812_l_()){
                            heldItem.func_222118_a(1, player, p -> p.func_213334_d(hand));
                        }

                        // unlock the chest
                        world.func_180501_a(pos, state.func_206870_a(MODE, ChestMode.BASIC), 2);
                        return ActionResultType.CONSUME;
                    }

                    return ActionResultType.CONSUME;
                }


                // As with the locked case, only shears clear the brambles; outside creative they
                // take one point of damage, and the shears sound plays at the player's position.
                if (mode == ChestMode.BRAMBLED) { // Try to shear the brambles off the chest

                    if (heldItem.func_77973_b() == ItemInit.SHEARS.get()) {
                        if (!player.func_184812_l_()){
                            heldItem.func_222118_a(1, player, p -> p.func_213334_d(hand));
                        }

                        // play sound
                        world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.SHEARS_USE.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);

                        // clear the brambles
                        world.func_180501_a(pos, state.func_206870_a(MODE, ChestMode.BASIC), 2);
                        return ActionResultType.CONSUME;
                    }
                    return ActionResultType.CONSUME;
                }

                // Reached only in BASIC mode, where the chest's container opens for the player.
                player.func_213829_a((HotelChestTileEntity)tileEntity);
                return ActionResultType.CONSUME;
            }
        }
    }

    // We set the block to look at the player
    @Nullable
    @Override
    public BlockState func_196258_a(@Nonnull BlockItemUseContext context) {
        // Uses the opposite of the player's horizontal facing so the front faces the player; a
        // player looking north places a chest facing south.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    // We use a tile entity with the block to store the items
    @Override
    public boolean hasTileEntity(@Nonnull BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(@Nonnull BlockState state, @Nonnull IBlockReader world) {
        return new HotelChestTileEntity();
    }

    @Override
    public void func_196243_a(@Nonnull BlockState state, World world, @Nonnull BlockPos pos, @Nonnull BlockState newState, boolean isMoving) {
        // drop items if the block is replaced by a different one
        if (!state.func_203425_a(newState.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(pos);
            if (tileentity instanceof HotelChestTileEntity) {
                InventoryHelper.func_180175_a(world, pos, (HotelChestTileEntity)tileentity);
                // Neighbouring comparators are told to re-read the inventory after its items are
                // dropped.
                world.func_175666_e(pos, this);
            }

            // The parent handling runs only for a real block change; a mode or facing change on
            // this same chest skips the whole method, so nothing is dropped.
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }


    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Registers both properties; the constructor gives each a default in the default state.
        builder.func_206894_a(FACING, MODE);
    }

    /**
     * The strings returned by the name method are what the state stores, for example mode=locked.
     */
    public enum ChestMode implements IStringSerializable {
        BASIC("basic"),
        LOCKED("locked"),
        BRAMBLED("brambled");
        private final String name;

        ChestMode(String name) {
            this.name = name;
        }

        @Nonnull
        public String func_176610_l() {
            return this.name;
        }
    }
}
