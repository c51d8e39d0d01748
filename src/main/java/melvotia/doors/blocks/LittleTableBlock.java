/*
 * Defines a horizontally facing one-block table whose TYPE steps through BASIC, DRAWER and
 * DRAWER_SINGLE when it is right-clicked with the hotel door modifier item. Every state carries a
 * LittleTableTileEntity, but only the drawer types open it as a container; a BASIC table passes
 * the click on. When the block is replaced by a different block, the tile entity's contents are
 * dropped and comparators are refreshed before the base class finishes the removal.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.LittleTableTileEntity;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class LittleTableBlock extends HorizontalBlock {
    /**
     * Reuses HorizontalBlock's own facing property, so the parent's rotation and mirroring apply
     * to it.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<LittleTableType> TYPE = EnumProperty.func_177709_a("type", LittleTableType.class);

    public LittleTableBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TYPE, LittleTableType.BASIC));
    }

    /**
     * True for every state, so cycling TYPE keeps the same tile entity and its stored items.
     */
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new LittleTableTileEntity();
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Faces opposite the player's look direction, so the front points back at the player; TYPE
        // keeps its BASIC default.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        // The cycle is BASIC to DRAWER to DRAWER_SINGLE and back to BASIC; DRAWER_SINGLE falls
        // through to the BASIC default. Only the server writes the new state, and flag 3 syncs it
        // to clients.
        if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                LittleTableType currentType = state.func_177229_b(TYPE);
                LittleTableType nextType = LittleTableType.BASIC;

                if (currentType == LittleTableType.BASIC) {
                    nextType = LittleTableType.DRAWER;
                } else if (currentType == LittleTableType.DRAWER) {
                    nextType = LittleTableType.DRAWER_SINGLE;
                }

                world.func_180501_a(pos, state.func_206870_a(TYPE, nextType), 3);
            }
            // Gives SUCCESS on the client and CONSUME on the server, so the click counts as
            // handled on both sides.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Drawer types open the tile entity on the server, which serves both as the container
        // provider here and as the inventory dropped on removal.
        if (state.func_177229_b(TYPE) != LittleTableType.BASIC) {
            if (!world.field_72995_K) {

                TileEntity tileEntity = world.func_175625_s(pos);

                if (tileEntity instanceof LittleTableTileEntity) {

                    player.func_213829_a((LittleTableTileEntity)tileEntity);
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        // A BASIC table without the modifier leaves the click to other handlers.
        return ActionResultType.PASS;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes. A state change such as a TYPE cycle skips the
        // drops and also the base call, so the tile entity and its items stay in place.
        if (!state.func_203425_a(newState.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(pos);
            if (tileentity instanceof LittleTableTileEntity) {
               InventoryHelper.func_180175_a(world, pos, (LittleTableTileEntity)tileentity);
               world.func_175666_e(pos, this);
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or setting them in the constructor and
        // elsewhere would fail.
        builder.func_206894_a(FACING, TYPE);
    }

    public enum LittleTableType implements IStringSerializable {
        BASIC("basic"), DRAWER("drawer"), DRAWER_SINGLE("drawer_single");
        private final String name;
        LittleTableType(String name) {
            this.name = name;
        }
        public String func_176610_l() {
            return this.name;
        }
    }
}
