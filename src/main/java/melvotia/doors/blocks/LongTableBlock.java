package melvotia.doors.blocks;

import melvotia.doors.tileentity.LongTableTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;

public class LongTableBlock extends HorizontalBlock {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<TablePart> PART = EnumProperty.func_177709_a("part", TablePart.class);
    public static final EnumProperty<TableType> TYPE = EnumProperty.func_177709_a("type", TableType.class);

    public LongTableBlock(net.minecraft.block.AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j((net.minecraft.block.BlockState)((net.minecraft.block.BlockState)((net.minecraft.block.BlockState)((net.minecraft.block.BlockState)this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH)).func_206870_a(PART, TablePart.LEFT)).func_206870_a(TYPE, TableType.BASIC_LONG));
    }

    public boolean hasTileEntity(net.minecraft.block.BlockState state) {
        return (state.func_177229_b(PART) == TablePart.LEFT);
    }

    @Nullable
    public TileEntity createTileEntity(net.minecraft.block.BlockState state, net.minecraft.world.IBlockReader world) {
        return (state.func_177229_b(PART) == TablePart.LEFT) ? new LongTableTileEntity() : null;
    }

    @Nullable
    public net.minecraft.block.BlockState func_196258_a(BlockItemUseContext context) {
        Direction facing = context.func_195992_f().func_176734_d();
        net.minecraft.util.math.BlockPos pos = context.func_195995_a();
        net.minecraft.util.math.BlockPos rightPos = pos.func_177972_a(facing.func_176735_f());
        net.minecraft.world.World world = context.func_195991_k();
        
        if (world.func_180495_p(rightPos).func_196953_a(context)) {
            return (net.minecraft.block.BlockState)((net.minecraft.block.BlockState)this.func_176223_P().func_206870_a(FACING, facing)).func_206870_a(PART, TablePart.LEFT);
        }
        return null;
    }

    @Override
    public void func_180633_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state, @Nullable net.minecraft.entity.LivingEntity placer, net.minecraft.item.ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        if (!world.field_72995_K) {
            Direction facing = (Direction)state.func_177229_b(FACING);
            net.minecraft.util.math.BlockPos rightPos = pos.func_177972_a(facing.func_176735_f());
            world.func_180501_a(rightPos, (net.minecraft.block.BlockState)state.func_206870_a(PART, TablePart.RIGHT), 3);
        }
    }

    public net.minecraft.util.ActionResultType func_225533_a_(net.minecraft.block.BlockState state, net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand hand, net.minecraft.util.math.BlockRayTraceResult hit) {
        net.minecraft.item.ItemStack heldItem = player.func_184586_b(hand);
        
        if (heldItem.func_77973_b() == melvotia.doors.init.ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                TableType currentType = (TableType)state.func_177229_b(TYPE);
                TablePart part = (TablePart)state.func_177229_b(PART);
                Direction facing = (Direction)state.func_177229_b(FACING);
                TableType nextType = TableType.BASIC_LONG;

                if (currentType == TableType.BASIC_LONG) {
                    nextType = TableType.CARPET_LONG;
                } else if (currentType == TableType.CARPET_LONG) {
                    nextType = TableType.DRAWER_LONG;
                }
                
                world.func_180501_a(pos, (net.minecraft.block.BlockState)state.func_206870_a(TYPE, nextType), 3);

                net.minecraft.util.math.BlockPos twinPos = (part == TablePart.LEFT) ? pos.func_177972_a(facing.func_176735_f()) : pos.func_177972_a(facing.func_176746_e());
                net.minecraft.block.BlockState twinState = world.func_180495_p(twinPos);
                
                if (twinState.func_177230_c() == this) {
                    world.func_180501_a(twinPos, (net.minecraft.block.BlockState)twinState.func_206870_a(TYPE, nextType), 3);
                }
            }
            return net.minecraft.util.ActionResultType.func_233537_a_(world.field_72995_K);
        }

        if (state.func_177229_b(TYPE) == TableType.DRAWER_LONG) {
            if (!world.field_72995_K) {
                TablePart part = (TablePart)state.func_177229_b(PART);
                Direction facing = (Direction)state.func_177229_b(FACING);
                
                net.minecraft.util.math.BlockPos targetPos = (part == TablePart.LEFT) ? pos : pos.func_177972_a(facing.func_176746_e());
                
                TileEntity tileEntity = world.func_175625_s(targetPos);
                if (tileEntity instanceof LongTableTileEntity) {
                    player.func_213829_a((LongTableTileEntity)tileEntity);
                }
            }
            return net.minecraft.util.ActionResultType.func_233537_a_(world.field_72995_K);
        }
        return net.minecraft.util.ActionResultType.PASS;
    }

    @Override
    public net.minecraft.block.BlockState func_196271_a(net.minecraft.block.BlockState state, Direction facing, net.minecraft.block.BlockState facingState, net.minecraft.world.IWorld world, net.minecraft.util.math.BlockPos currentPos, net.minecraft.util.math.BlockPos facingPos) {
        Direction tableFacing = (Direction)state.func_177229_b(FACING);
        TablePart part = (TablePart)state.func_177229_b(PART);
        
        if (part == TablePart.LEFT && facing == tableFacing.func_176735_f()) {
            if (facingState.func_177230_c() != this || facingState.func_177229_b(PART) != TablePart.RIGHT)
                return net.minecraft.block.Blocks.field_150350_a.func_176223_P();
        } else if (part == TablePart.RIGHT && facing == tableFacing.func_176746_e()) {
            if (facingState.func_177230_c() != this || facingState.func_177229_b(PART) != TablePart.LEFT)
                return net.minecraft.block.Blocks.field_150350_a.func_176223_P();
        }
        return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public void func_196243_a(net.minecraft.block.BlockState state, net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState newState, boolean isMoving) {
        
        if (!state.func_203425_a(newState.func_177230_c())) {
            
            net.minecraft.tileentity.TileEntity tileentity = world.func_175625_s(pos);
            
            if (tileentity instanceof LongTableTileEntity) {
                
                net.minecraft.inventory.InventoryHelper.func_180175_a(world, pos, (LongTableTileEntity)tileentity);
                
                world.func_175666_e(pos, this);
                
            }
            
            super.func_196243_a(state, world, pos, newState, isMoving);
            
        }
        
    }

    @Override
    public void func_176208_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state, net.minecraft.entity.player.PlayerEntity player) {
        
        if (!world.field_72995_K && 
            
            player.func_184812_l_()) {
            
            TablePart part = (TablePart)state.func_177229_b(PART);

            Direction facing = (Direction)state.func_177229_b(FACING);
            
            if (part == TablePart.LEFT) {
            
                net.minecraft.util.math.BlockPos rightPos = pos.func_177972_a(facing.func_176735_f());
                if (world.func_180495_p(rightPos).func_177230_c() == this) {
                    world.func_180501_a(rightPos, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 35);
                }

            } 

        }
        
        super.func_176208_a(world, pos, state, player);
        
    }

    protected void func_206840_a(net.minecraft.state.StateContainer.Builder<net.minecraft.block.Block, net.minecraft.block.BlockState> builder) {
        builder.func_206894_a(new Property[] {FACING, PART, TYPE});
    }

    public enum TablePart implements IStringSerializable {
        LEFT("left"), RIGHT("right");
        private final String name;
        TablePart(String name) { this.name = name; }
        public String func_176610_l() { return this.name; }
    }

    public enum TableType implements IStringSerializable {
        BASIC_LONG("basic_long"), CARPET_LONG("carpet_long"), DRAWER_LONG("drawer_long");
        private final String name;
        TableType(String name) { this.name = name; }
        public String func_176610_l() { return this.name; }
    }
}
