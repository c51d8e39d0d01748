package melvotia.doors.blocks;

import melvotia.doors.tileentity.LittleTableTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;

public class LittleTableBlock extends HorizontalBlock {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<LittleTableType> TYPE = EnumProperty.func_177709_a("type", LittleTableType.class);

    public LittleTableBlock(net.minecraft.block.AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j((net.minecraft.block.BlockState)((net.minecraft.block.BlockState)((net.minecraft.block.BlockState)this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH)).func_206870_a(TYPE, LittleTableType.BASIC));
    }

    public boolean hasTileEntity(net.minecraft.block.BlockState state) {
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(net.minecraft.block.BlockState state, net.minecraft.world.IBlockReader world) {
        return new LittleTableTileEntity();
    }

    @Nullable
    public net.minecraft.block.BlockState func_196258_a(BlockItemUseContext context) {
        return (net.minecraft.block.BlockState)this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    public net.minecraft.util.ActionResultType func_225533_a_(net.minecraft.block.BlockState state, net.minecraft.world.World world, BlockPos pos, net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand hand, net.minecraft.util.math.BlockRayTraceResult hit) {
        net.minecraft.item.ItemStack heldItem = player.func_184586_b(hand);

        if (heldItem.func_77973_b() == melvotia.doors.init.ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                LittleTableType currentType = (LittleTableType)state.func_177229_b(TYPE);
                LittleTableType nextType = LittleTableType.BASIC;

                if (currentType == LittleTableType.BASIC) {
                    nextType = LittleTableType.DRAWER;
                } else if (currentType == LittleTableType.DRAWER) {
                    nextType = LittleTableType.DRAWER_SINGLE;
                }

                world.func_180501_a(pos, (net.minecraft.block.BlockState)state.func_206870_a(TYPE, nextType), 3);
            }
            return net.minecraft.util.ActionResultType.func_233537_a_(world.field_72995_K);
        }

        if (((LittleTableType)state.func_177229_b(TYPE)) != LittleTableType.BASIC) {
            if (!world.field_72995_K) {

                TileEntity tileEntity = world.func_175625_s(pos);

                if (tileEntity instanceof LittleTableTileEntity) {

                    player.func_213829_a((LittleTableTileEntity)tileEntity);
                }
            }
            return net.minecraft.util.ActionResultType.func_233537_a_(world.field_72995_K);
        }
        return net.minecraft.util.ActionResultType.PASS;
    }

    @Override
    public void func_196243_a(net.minecraft.block.BlockState state, net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState newState, boolean isMoving) {
        if (!state.func_203425_a(newState.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(pos);
            if (tileentity instanceof LittleTableTileEntity) {
               net.minecraft.inventory.InventoryHelper.func_180175_a(world, pos, (LittleTableTileEntity)tileentity);
               world.func_175666_e(pos, this);
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    protected void func_206840_a(net.minecraft.state.StateContainer.Builder<net.minecraft.block.Block, net.minecraft.block.BlockState> builder) {
        builder.func_206894_a(new Property[] {FACING, TYPE});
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
