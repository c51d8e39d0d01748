package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class SkeletonDoorBlock extends HorizontalBlock {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<DoorHalf> HALF = EnumProperty.func_177709_a("half", DoorHalf.class);

    protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
    protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.func_208617_a(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);

    public SkeletonDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(HALF, DoorHalf.BOTTOM));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        Direction direction = state.func_177229_b(FACING);

        switch(direction) {
            case NORTH: return NORTH_AABB;
            case SOUTH: return SOUTH_AABB;
            case EAST:  return EAST_AABB;
            case WEST:  return WEST_AABB;
            default:    return NORTH_AABB;
        }
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();

        // Vérifie s'il y a assez d'espace au-dessus (pour la porte du haut)
        if (pos.func_177956_o() < world.func_217301_I() - 1 && world.func_180495_p(pos.func_177984_a()).func_196953_a(context)) {
            return this.func_176223_P()
                    .func_206870_a(FACING, context.func_195992_f().func_176734_d()) // Orientée vers le joueur
                    .func_206870_a(HALF, DoorHalf.BOTTOM);
        }
        return null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        if (!world.field_72995_K) {
            // Place le second bloc (haut)
            world.func_180501_a(pos.func_177984_a(), state.func_206870_a(HALF, DoorHalf.TOP), 3);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        // Vérifie si le joueur a la Skeleton Key
        if (heldItem.func_77973_b() == ItemInit.SKELETON_KEY.get()) {

            // --- SON ---
            // Utilise le SoundEvent récupéré depuis le SoundInit
            world.func_184133_a(
                    player,
                    pos,
                    SoundInit.SKELETON_DOOR_BREAK.get(),
                    SoundCategory.BLOCKS,
                    1.0F,
                    1.0F
            );

            // --- LOGIQUE DE DESTRUCTION ---
            if (!world.field_72995_K) {
                DoorHalf half = state.func_177229_b(HALF);
                BlockPos bottomPos = half == DoorHalf.BOTTOM ? pos : pos.func_177977_b();
                BlockPos topPos = half == DoorHalf.TOP ? pos : pos.func_177984_a();

                // Détruit les deux moitiés de la porte, quelle que soit celle visée
                if (world.func_180495_p(bottomPos).func_177230_c() == this) {
                    world.func_180501_a(bottomPos, Blocks.field_150350_a.func_176223_P(), 3);
                }
                if (world.func_180495_p(topPos).func_177230_c() == this) {
                    world.func_180501_a(topPos, Blocks.field_150350_a.func_176223_P(), 3);
                }

                // Réduit la durabilité de la clé
                if (!player.func_184812_l_()) {
                    heldItem.func_222118_a(1, player, (entity) -> entity.func_213334_d(hand));
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        return ActionResultType.PASS;
    }

    // Logique pour empêcher un bloc de rester en l'air si l'autre est cassé
    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
        DoorHalf half = state.func_177229_b(HALF);
        if (half == DoorHalf.BOTTOM && facing == Direction.UP) {
            if (facingState.func_177230_c() != this || facingState.func_177229_b(HALF) != DoorHalf.TOP) {
                return Blocks.field_150350_a.func_176223_P();
            }
        } else if (half == DoorHalf.TOP && facing == Direction.DOWN
                && (facingState.func_177230_c() != this || facingState.func_177229_b(HALF) != DoorHalf.BOTTOM)) {
            return Blocks.field_150350_a.func_176223_P();
        }
        return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
    }

    // En créatif, casser la moitié du bas retire aussi celle du haut
    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!world.field_72995_K && player.func_184812_l_()) {
            DoorHalf half = state.func_177229_b(HALF);
            if (half == DoorHalf.BOTTOM) {
                BlockPos topPos = pos.func_177984_a();
                if (world.func_180495_p(topPos).func_177230_c() == this) {
                    world.func_180501_a(topPos, Blocks.field_150350_a.func_176223_P(), 35);
                }
            }
        }
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, HALF);
    }

    public enum DoorHalf implements IStringSerializable {
        BOTTOM("bottom"),
        TOP("top");

        private final String name;

        DoorHalf(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return this.name;
        }
    }
}
