package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Door that stays shut while locked or force-locked, and otherwise opens by itself whenever a
 * player stands in the zone behind it. Lock flags are read from the lower half.
 */
public class ElectricalDoorBlock extends DoorBlock {
    
    /**
     * Both flags exist on both halves. Unlocking keeps the upper half's LOCKED in step, but only
     * the lower half's values are checked.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.func_177716_a("locked");
    public static final BooleanProperty LOCKED_FORCED = BooleanProperty.func_177716_a("locked_forced");

    // Définition des VoxelShapes (hitboxes) de la porte fermée
    protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D);
    protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D);

    public ElectricalDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        
        // The default state is closed, locked and not force-locked.
        this.func_180632_j(this.field_176227_L.func_177621_b()
            .func_206870_a(field_176520_a, Direction.NORTH)
            .func_206870_a(field_176519_b, false)
            .func_206870_a(field_176521_M, DoorHingeSide.LEFT)
            .func_206870_a(field_176522_N, false)
            .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER)
            .func_206870_a(LOCKED, true)
            .func_206870_a(LOCKED_FORCED, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Super must run first so the vanilla door properties stay in the container alongside the
        // two lock flags.
        super.func_206840_a(builder);
        builder.func_206894_a(LOCKED, LOCKED_FORCED);
    }

    @Override
    public boolean hasTileEntity(BlockState state) { return false; }

    // Gestion des hitboxes
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        if (state.func_177229_b(field_176519_b)) {
            return VoxelShapes.func_197880_a(); // Aucune forme si ouvert
        } else {
            // The closed slab is 4 pixels thick on the side opposite the facing; facing NORTH
            // gives z 12 to 16. Open doors have no shape at all, so they neither block movement
            // nor show an outline.
            switch (state.func_177229_b(field_176520_a)) {
                case NORTH:
                    return SOUTH_AABB;
                case SOUTH:
                    return NORTH_AABB;
                case EAST:
                    return WEST_AABB;
                case WEST:
                    return EAST_AABB;
                default:
                    return NORTH_AABB;
            }
        }
    }

    @Override
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Aucun assombrissement par occlusion ambiante
        return 1.0F;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) { 
        // Laisse passer la lumière du ciel
        return true; 
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);
        
        // On récupère la position du bas de la porte (utile si on clique sur le haut)
        BlockPos basePos = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
        // Clicks on either half act on the lower half, which holds the lock flags that are
        // checked.
        BlockState baseState = world.func_180495_p(basePos);
        BlockState topState = world.func_180495_p(basePos.func_177984_a());

        // 1. LOCKED FORCED (aucune clé ne fonctionne)
        if (baseState.func_177229_b(LOCKED_FORCED)) {
            // This is checked before any key, so a force-locked door ignores every key and the
            // bare hand.
            return ActionResultType.FAIL;
        }

        // 2. Electrical Key - Déverrouille seulement si verrouillé
        if (heldItem.func_77973_b() == ItemInit.ELECTRICAL_KEY.get()) {
            // Each key branch returns without calling the vanilla toggle, so holding a key never
            // opens or closes the door, even when it is already unlocked. On the client the branch
            // reports success without checking the lock.
            if (!world.field_72995_K) {
                boolean isLocked = baseState.func_177229_b(LOCKED);
                if (isLocked) {
                    // Déverrouiller la porte
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false), 3);
                    // Guards against the block above no longer being this door.
                    if (topState.func_235901_b_(LOCKED)) {
                        // Flag 3 updates neighbours and sends the change to clients.
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false), 3);
                    }
                    // Déverrouiller ET supprimer toutes les ElectricalKey
                    clearAllPlayerElectricalKeys(player);
                    // At this point every electrical key in the inventory has been removed, the
                    // held one included, unless the player is in creative mode.
                    return ActionResultType.SUCCESS;
                }
            }
            
            // Ne rien faire si déjà déverrouillée
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        
        // 3. Lockpick - Déverrouille seulement si verrouillé
        if (heldItem.func_77973_b() == ItemInit.LOCKPICK.get()) {
            if (!world.field_72995_K) {
                boolean isLocked = baseState.func_177229_b(LOCKED);
                if (isLocked) {
                    // Déverrouiller la porte
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false), 3);
                    if (topState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false), 3);
                    }
                    // Consommer la lockpick (sauf en mode créatif)
                    if (!player.func_184812_l_()) {
                        // One lockpick is used per unlock, and only when the door was actually
                        // locked.
                        heldItem.func_190918_g(1);
                    }
                    // Enlever toutes les ElectricalKey du joueur
                    clearAllPlayerElectricalKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            
            // Ne rien faire si déjà déverrouillée
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        
        // 4. CLÉ UNIVERSELLE (Skeleton Key) - Déverrouille seulement si verrouillé
        if (heldItem.func_77973_b() == ItemInit.SKELETON_KEY.get()) {
            if (!world.field_72995_K) {
                boolean isLocked = baseState.func_177229_b(LOCKED);
                if (isLocked) {
                    // Déverrouiller la porte
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false), 3);
                    if (topState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false), 3);
                    }
                    // Réduire la durabilité (sauf en mode créatif)
                    if (!player.func_184812_l_()) {
                        // The callback plays the break animation for the hand holding the key once
                        // its durability runs out.
                        heldItem.func_222118_a(1, player, (user) -> user.func_213334_d(hand));
                    }
                    // Enlever toutes les ElectricalKey du joueur
                    clearAllPlayerElectricalKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            
            // Ne rien faire si déjà déverrouillée
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // 5. Porte verrouillée sans clé : aucune interaction
        if (baseState.func_177229_b(LOCKED)) {
            // This is reached only with none of the three keys in hand, so a locked door refuses
            // the bare hand.
            return ActionResultType.FAIL;
        }

        // 6. Cas déverrouillé (Interaction vanilla autorisée)
        return super.func_225533_a_(state, world, pos, player, hand, hit);
    }

    /**
     * Retire toutes les ElectricalKey de l'inventaire du joueur
     */
    private void clearAllPlayerElectricalKeys(PlayerEntity player) {
        // En mode créatif, garder les clés
        if (player.func_184812_l_()) {
            return;
        }
        
        // Parcourir l'inventaire et enlever toutes les ElectricalKey
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            // Covers every slot the inventory reports. Clearing a slot does not shift the others,
            // so the index walk stays valid.
            ItemStack stackInSlot = player.field_71071_by.func_70301_a(i);
            if (stackInSlot.func_77973_b() == ItemInit.ELECTRICAL_KEY.get()) {
                player.field_71071_by.func_70304_b(i);
            }
        }
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        
        // Only the lower half runs the tick loop, and only on the server. Each tick reschedules
        // itself, so this one call keeps it going.
        if (!world.field_72995_K && state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            world.func_205220_G_().func_205360_a(pos, this, 2); // 2 ticks = 0.1 sec
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // Ticks on the upper half do nothing and are not rescheduled.
        if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            // Quand verrouillé ou lock_forced -> forcer la porte à rester fermée
            if (state.func_177229_b(LOCKED_FORCED) || state.func_177229_b(LOCKED)) {
                // Garder la porte fermée si elle est ouverte
                if (state.func_177229_b(field_176519_b)) {
                    this.func_242663_a(world, state, pos, false);
                }
                // Continuer à créer la boucle de tick pour maintenir l'état
                world.func_205220_G_().func_205360_a(pos, this, 2);
                return;
            }
            
            // Détection des joueurs qui arrivent par l'arrière
            Direction facing = state.func_177229_b(field_176520_a);
            boolean isOpen = state.func_177229_b(field_176519_b);
            
            // Créer une zone de détection derrière la porte
            AxisAlignedBB detectionZone = createBehindZone(pos, facing);
            
            // Trouver les joueurs dans cette zone
            List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionZone);
            
            // Any player whose box overlaps the zone counts. The door opens for them and closes
            // once the zone is empty. A door opened by hand therefore closes again within 2 ticks
            // unless a player is behind it.
            boolean shouldBeOpen = !players.isEmpty();
            
            // Ouvrir/fermer la porte selon la présence de joueurs
            if (shouldBeOpen != isOpen) {
                this.func_242663_a(world, state, pos, shouldBeOpen);
            }
            
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    private AxisAlignedBB createBehindZone(BlockPos pos, Direction facing) {
        // The zone is 2 wide, 2 tall and 1.5 deep, and starts at the back edge of the door block.
        // For example, a door at (10, 64, 20) facing NORTH watches x 9.5 to 11.5, y 64 to 66 and z
        // 21 to 22.5.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        
        // Créer une zone derrière la porte basée sur l'orientation
        switch (facing) {
            case NORTH:
                return new AxisAlignedBB(x - 0.5, y, z + 1, x + 1.5, y + 2, z + 2.5);
            case SOUTH:
                return new AxisAlignedBB(x - 0.5, y, z - 1.5, x + 1.5, y + 2, z);
            case EAST:
                return new AxisAlignedBB(x - 1.5, y, z - 0.5, x, y + 2, z + 1.5);
            case WEST:
                return new AxisAlignedBB(x + 1, y, z - 0.5, x + 2.5, y + 2, z + 1.5);
            // Door facing is horizontal, so the tick never reaches this fallback to the door's own
            // block.
            default:
                return new AxisAlignedBB(pos);
        }
    }
}
