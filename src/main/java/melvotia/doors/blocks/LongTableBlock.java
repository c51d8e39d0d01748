/*
 * Defines a two-block table. Placement returns its LEFT cell, and the RIGHT cell is set beside it
 * on the counter-clockwise side of FACING. Only the LEFT cell owns a LongTableTileEntity, and
 * clicks on a RIGHT drawer are redirected to it. The hotel door modifier cycles a TYPE that is
 * written to both halves. Each half turns to air once its partner is no longer the matching half,
 * which is how breaking either one removes the pair and lets the LEFT cell drop its inventory.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.LongTableTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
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
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class LongTableBlock extends HorizontalBlock {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<TablePart> PART = EnumProperty.func_177709_a("part", TablePart.class);
    public static final EnumProperty<TableType> TYPE = EnumProperty.func_177709_a("type", TableType.class);

    public LongTableBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(PART, TablePart.LEFT).func_206870_a(TYPE, TableType.BASIC_LONG));
    }

    /**
     * Only LEFT has a tile entity, so each table has one inventory; for RIGHT, createTileEntity
     * returns null.
     */
    public boolean hasTileEntity(BlockState state) {
        return (state.func_177229_b(PART) == TablePart.LEFT);
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return (state.func_177229_b(PART) == TablePart.LEFT) ? new LongTableTileEntity() : null;
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Example: a player looking north gives facing SOUTH, and SOUTH turned counter-clockwise
        // is EAST, so the RIGHT cell goes one block east. Placement is refused with null unless
        // that cell is replaceable.
        Direction facing = context.func_195992_f().func_176734_d();
        BlockPos pos = context.func_195995_a();
        BlockPos rightPos = pos.func_177972_a(facing.func_176735_f());
        World world = context.func_195991_k();
        
        if (world.func_180495_p(rightPos).func_196953_a(context)) {
            return this.func_176223_P().func_206870_a(FACING, facing).func_206870_a(PART, TablePart.LEFT);
        }
        return null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // Server only: writes the RIGHT half with the placed state's FACING and TYPE, and flag 3
        // notifies neighbours and clients.
        if (!world.field_72995_K) {
            Direction facing = state.func_177229_b(FACING);
            BlockPos rightPos = pos.func_177972_a(facing.func_176735_f());
            world.func_180501_a(rightPos, state.func_206870_a(PART, TablePart.RIGHT), 3);
        }
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);
        
        if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                TableType currentType = state.func_177229_b(TYPE);
                TablePart part = state.func_177229_b(PART);
                Direction facing = state.func_177229_b(FACING);
                TableType nextType = TableType.BASIC_LONG;

                // The cycle is BASIC_LONG to CARPET_LONG to DRAWER_LONG and back to BASIC_LONG,
                // with DRAWER_LONG falling through to the default.
                if (currentType == TableType.BASIC_LONG) {
                    nextType = TableType.CARPET_LONG;
                } else if (currentType == TableType.CARPET_LONG) {
                    nextType = TableType.DRAWER_LONG;
                }
                
                world.func_180501_a(pos, state.func_206870_a(TYPE, nextType), 3);

                // The partner of LEFT lies counter-clockwise and the partner of RIGHT clockwise,
                // mirroring the placement offset. The partner gets the nextType computed from the
                // clicked half, so both halves match; it is skipped if it is no longer this block.
                // Its neighbour check reads only the block and PART, so the clicked half's TYPE
                // change doesn't remove it.
                BlockPos twinPos = (part == TablePart.LEFT) ? pos.func_177972_a(facing.func_176735_f()) : pos.func_177972_a(facing.func_176746_e());
                BlockState twinState = world.func_180495_p(twinPos);
                
                if (twinState.func_177230_c() == this) {
                    world.func_180501_a(twinPos, twinState.func_206870_a(TYPE, nextType), 3);
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Only DRAWER_LONG opens a container. A RIGHT half steps one block clockwise to its LEFT,
        // where the tile entity lives.
        if (state.func_177229_b(TYPE) == TableType.DRAWER_LONG) {
            if (!world.field_72995_K) {
                TablePart part = state.func_177229_b(PART);
                Direction facing = state.func_177229_b(FACING);
                
                BlockPos targetPos = (part == TablePart.LEFT) ? pos : pos.func_177972_a(facing.func_176746_e());
                
                TileEntity tileEntity = world.func_175625_s(targetPos);
                if (tileEntity instanceof LongTableTileEntity) {
                    player.func_213829_a((LongTableTileEntity)tileEntity);
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        return ActionResultType.PASS;
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
        Direction tableFacing = state.func_177229_b(FACING);
        TablePart part = state.func_177229_b(PART);
        
        // LEFT watches its counter-clockwise side and RIGHT its clockwise side. If that side stops
        // being this block with the opposite PART, the half becomes air. The partner's FACING is
        // not compared.
        if (part == TablePart.LEFT && facing == tableFacing.func_176735_f()) {
            if (facingState.func_177230_c() != this || facingState.func_177229_b(PART) != TablePart.RIGHT)
                return Blocks.field_150350_a.func_176223_P();
        } else if (part == TablePart.RIGHT && facing == tableFacing.func_176746_e()) {
            if (facingState.func_177230_c() != this || facingState.func_177229_b(PART) != TablePart.LEFT)
                return Blocks.field_150350_a.func_176223_P();
        }
        return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        
        // Acts only when the block really changes. Only a LEFT cell finds a LongTableTileEntity,
        // so the inventory drops once, when the LEFT cell goes, whether it was broken directly or
        // removed by the neighbour check.
        if (!state.func_203425_a(newState.func_177230_c())) {
            
            TileEntity tileentity = world.func_175625_s(pos);
            
            if (tileentity instanceof LongTableTileEntity) {
                
                InventoryHelper.func_180175_a(world, pos, (LongTableTileEntity)tileentity);
                
                world.func_175666_e(pos, this);
                
            }
            
            super.func_196243_a(state, world, pos, newState, isMoving);
            
        }
        
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        
        // Server side and creative players only: a LEFT cell clears its RIGHT partner directly
        // with flag 35, which is 3 plus flag 32, so the removal spawns no drops from neighbour
        // reactions. When a RIGHT cell is harvested, its LEFT partner is removed by the neighbour
        // check instead.
        if (!world.field_72995_K && 
            
            player.func_184812_l_()) {
            
            TablePart part = state.func_177229_b(PART);

            Direction facing = state.func_177229_b(FACING);
            
            if (part == TablePart.LEFT) {
            
                BlockPos rightPos = pos.func_177972_a(facing.func_176735_f());
                if (world.func_180495_p(rightPos).func_177230_c() == this) {
                    world.func_180501_a(rightPos, Blocks.field_150350_a.func_176223_P(), 35);
                }

            } 

        }
        
        // The base harvest handling runs for every player and part.
        super.func_176208_a(world, pos, state, player);
        
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // All three properties must be registered for the default state and the with(...) calls to
        // work.
        builder.func_206894_a(FACING, PART, TYPE);
    }

    /**
     * The lower-case names are the serialized values used for PART.
     */
    public enum TablePart implements IStringSerializable {
        LEFT("left"), RIGHT("right");
        private final String name;
        TablePart(String name) { this.name = name; }
        public String func_176610_l() { return this.name; }
    }

    /**
     * The lower-case names are the serialized values used for TYPE.
     */
    public enum TableType implements IStringSerializable {
        BASIC_LONG("basic_long"), CARPET_LONG("carpet_long"), DRAWER_LONG("drawer_long");
        private final String name;
        TableType(String name) { this.name = name; }
        public String func_176610_l() { return this.name; }
    }
}
