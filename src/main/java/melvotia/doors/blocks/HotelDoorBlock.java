/*
 * Defines a two-block hotel door whose lower half holds all lock and mode state, and keeps the
 * upper half in step wherever it has the same property. Right-clicks are routed by held item: a
 * number plate cycles the door number, a modifier cycles the mode, a hotel key locks or unlocks,
 * and a lockpick or skeleton key unlocks. Anything else falls through to normal door behaviour
 * unless the door is locked. A server tick rescheduled every 2 ticks on the lower half then opens
 * or closes the door from the players standing behind it. In DUPED mode it counts time, hurts them
 * and finally force-locks the door.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Door block that adds lock flags, a numbered flag and a behaviour mode to the vanilla door
 * states, and always has a tile entity.
 */
public class HotelDoorBlock extends DoorBlock {

    // Propriétés
    public static final BooleanProperty LOCKED = BooleanProperty.func_177716_a("locked");
    /**
     * Once set, this blocks every interaction and keeps the door shut on each tick; no path in
     * this class clears it.
     */
    public static final BooleanProperty LOCKED_FORCED = BooleanProperty.func_177716_a("locked_forced");
    /**
     * Set and copied to both halves by the number plate handler.
     */
    public static final BooleanProperty DOOR_NUMEROTED = BooleanProperty.func_177716_a("door_numeroted");
    /**
     * Cycled by the door modifier; it decides how the tick opens and closes the door.
     */
    public static final EnumProperty<DoorMode> DOOR_MODE = EnumProperty.func_177709_a("door_mode", DoorMode.class);

    /**
     * Each shape is a 4-pixel slab; the shape method picks the slab on the face opposite the
     * facing, so SOUTH gives NORTH_AABB with z from 0 to 4.
     */
    protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 4.0D);
    protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 16.0D, 16.0D);

    /**
     * The default state must name every property, vanilla and added, or the state lookup fails; a
     * new door starts unlocked, closed, unnumbered and in NORMAL mode.
     */
    public HotelDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176520_a, Direction.NORTH).func_206870_a(field_176519_b, false).func_206870_a(field_176521_M, DoorHingeSide.LEFT).func_206870_a(field_176522_N, false).func_206870_a(field_176523_O, DoubleBlockHalf.LOWER).func_206870_a(LOCKED, false).func_206870_a(LOCKED_FORCED, false).func_206870_a(DOOR_NUMEROTED, false).func_206870_a(DOOR_MODE, DoorMode.NORMAL));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // The four added properties must be registered here, or setting them on a state throws.
        builder.func_206894_a(LOCKED, LOCKED_FORCED, DOOR_NUMEROTED, DOOR_MODE);
    }

    /**
     * Each half gets its own tile entity, but only the one at the lower position is read or
     * written.
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new HotelDoorTileEntity();
    }

    /**
     * An open door gets an empty shape, so nothing collides with it; a closed one is a thin slab
     * chosen by facing, with NORTH_AABB as the fallback.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        if (state.func_177229_b(field_176519_b)) {
            return VoxelShapes.func_197880_a(); // Aucune forme si ouverte
        }
        switch (state.func_177229_b(field_176520_a)) {
            case SOUTH: return NORTH_AABB;
            case NORTH: return SOUTH_AABB;
            case WEST: return EAST_AABB;
            case EAST: return WEST_AABB;
            default: return NORTH_AABB;
        }
    }

    @Override
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    /**
     * Normalises to the lower half first, because all lock, mode and number state is read from
     * there, even when the upper half was clicked.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);
        BlockPos lowerPos = (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) ? pos : pos.func_177977_b();
        BlockState lowerState = world.func_180495_p(lowerPos);
        BlockState upperState = world.func_180495_p(lowerPos.func_177984_a());

        // Check si la porte est "locked_forced"
        if (lowerState.func_177229_b(LOCKED_FORCED)) {
            // A force-locked door refuses every item, including keys and lockpicks, before any
            // other check.
            return ActionResultType.FAIL;
        }

        // May be null if the lower position holds no door tile entity, which disables the number
        // plate branch.
        TileEntity te = world.func_175625_s(lowerPos);
        HotelDoorTileEntity thd = (te instanceof HotelDoorTileEntity) ? (HotelDoorTileEntity) te : null;

        // plaque numerotee
        if (heldItem.func_77973_b() == ItemInit.HOTEL_NUMBER_PLATE.get() && thd != null) {
            // Changes are made only on the server; the client just returns the side-dependent
            // success result so the hand still swings.
            if (!world.field_72995_K) {
                int currentNumber = thd.getDoorNumber();

                // Si Shift : Decrementer, Sinon : Incrementer
                if (player.func_226563_dT_()) {
                    // The number wraps within 1 to 9999: going down from 1 gives 9999, and a
                    // stored 0 also wraps to 9999.
                    currentNumber--;
                    if (currentNumber < 1) currentNumber = 9999;
                } else {
                    currentNumber++;
                    // Going up from 9999 wraps to 1, and a stored 0 becomes 1.
                    if (currentNumber > 9999) currentNumber = 1;
                }

                thd.setDoorNumber(currentNumber);

                boolean isNumeroted = currentNumber >= 1;

                // Mise a jour du render
                world.func_180501_a(lowerPos, lowerState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                // The upper half is only updated if it carries the property, so a different block
                // above the lower half is left alone.
                if (upperState.func_235901_b_(DOOR_NUMEROTED)) {
                    world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                }

                // Feedback texte (Format 4 chiffres: 0001)
                String numStr = String.format("%04d", currentNumber);
                 // Zero-padded to four digits, so 7 shows as "Door Number : 0007" in the action
                 // bar.
                 player.func_146105_b(new StringTextComponent("Door Number : " + numStr), true);
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // modificateur de porte
        if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            // The modifier needs no tile entity, unlike the number plate.
            if (!world.field_72995_K) {
                DoorMode currentMode = lowerState.func_177229_b(DOOR_MODE);
                DoorMode nextMode = DoorMode.NORMAL;

                // The modifier cycles NORMAL, DARKNESS, DUPED and back to NORMAL; any other mode,
                // such as SUBSPACE_TRIPMINE, also resets to NORMAL.
                if (currentMode == DoorMode.NORMAL) nextMode = DoorMode.DARKNESS;
                else if (currentMode == DoorMode.DARKNESS) nextMode = DoorMode.DUPED;
                else nextMode = DoorMode.NORMAL; // Rotation DUPED -> NORMAL

                world.func_180501_a(lowerPos, lowerState.func_206870_a(DOOR_MODE, nextMode), 3);
                if (upperState.func_235901_b_(DOOR_MODE)) {
                    world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(DOOR_MODE, nextMode), 3);
                }

                // Shows the serialised name in upper case, for example "Door Mode: DUPED".
                player.func_146105_b(new StringTextComponent("Door Mode: " + nextMode.func_176610_l().toUpperCase()), true);
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // hotel key
        if (heldItem.func_77973_b() == ItemInit.HOTEL_KEY.get()) {
            // A creative player can only lock and a survival player can only unlock; any other
            // case leaves the door as it is.
            if (!world.field_72995_K) {
                boolean isLocked = lowerState.func_177229_b(LOCKED);

                // Verrouiller (Verif Creative)
                if (player.func_184812_l_() && !isLocked) {
                    // Locking also closes the door on both halves in the same update.
                    world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                    if (upperState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                    }

                    // Config NBT cle
                    CompoundNBT nbt = heldItem.func_196082_o();
                    // The key is bound to this door by the lower half's coordinates, which the
                    // unlock branch later compares.
                    nbt.func_74768_a("DoorX", lowerPos.func_177958_n());
                    nbt.func_74768_a("DoorY", lowerPos.func_177956_o());
                    nbt.func_74768_a("DoorZ", lowerPos.func_177952_p());

                    // Changer le nom de la clé si le numero de porte est defini
                    if (thd != null && thd.getDoorNumber() > 0) {
                        // When the door has a number, the key is renamed with it, for example the
                        // key name followed by " 0042", and the name is set non-italic.
                        String numStr = String.format("%04d", thd.getDoorNumber());
                        heldItem.func_200302_a(new TranslationTextComponent("item.doors.hotel_key").func_240702_b_(" " + numStr).func_240700_a_(style -> style.func_240722_b_(false)));
                    } else {
                        heldItem.func_200302_a(new TranslationTextComponent("item.doors.hotel_key").func_240700_a_(style -> style.func_240722_b_(false)));
                    }

                    return ActionResultType.SUCCESS;
                }

                // Deverrouiller (Verif ID cle)
                if (!player.func_184812_l_() && isLocked && heldItem.func_77942_o()) {
                    // Missing coordinate tags read back as 0, so an unbound key only matches a
                    // door whose lower half is at 0, 0, 0.
                    CompoundNBT nbt = heldItem.func_77978_p();
                    int kx = nbt.func_74762_e("DoorX");
                    int ky = nbt.func_74762_e("DoorY");
                    int kz = nbt.func_74762_e("DoorZ");

                    // All three coordinates must match the lower half exactly; a key for another
                    // door falls through and does nothing.
                    if (kx == lowerPos.func_177958_n() && ky == lowerPos.func_177956_o() && kz == lowerPos.func_177952_p()) {
                        world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, false), 3);
                        if (upperState.func_235901_b_(LOCKED)) {
                            world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, false), 3);
                        }

                        // After a successful unlock every hotel key is removed from the player's
                        // inventory, the one just used included.
                        clearAllPlayerKeys(player);
                        return ActionResultType.SUCCESS;
                    }
                }
            }
            // Reached when the key did nothing or on the client; unlike the success returns above
            // it still consumes the click.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // lockpick
        if (heldItem.func_77973_b() == ItemInit.LOCKPICK.get()) {
            // The lockpick opens any ordinary lock without checking coordinates, but not a forced
            // one, which was rejected earlier.
            if (!world.field_72995_K) {
                boolean isLocked = lowerState.func_177229_b(LOCKED);
                if (isLocked) {
                    world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, false), 3);
                    if (upperState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, false), 3);
                    }

                    if (!player.func_184812_l_()) {
                        // One lockpick is used up per unlock, except for creative players.
                        heldItem.func_190918_g(1);
                    }

                    clearAllPlayerKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // skeleton key
        if (heldItem.func_77973_b() == ItemInit.SKELETON_KEY.get()) {
            // Works like the lockpick, but costs one point of durability instead of the whole
            // item.
            if (!world.field_72995_K) {
                boolean isLocked = lowerState.func_177229_b(LOCKED);
                if (isLocked) {
                    world.func_180501_a(lowerPos, lowerState.func_206870_a(LOCKED, false), 3);
                    if (upperState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(lowerPos.func_177984_a(), upperState.func_206870_a(LOCKED, false), 3);
                    }

                    if (!player.func_184812_l_()) {
                        // The callback runs if this damage breaks the key, playing the break
                        // effect for the hand that held it.
                        heldItem.func_222118_a(1, player, (p) -> {
                            p.func_213334_d(hand);
                        });
                    }

                    clearAllPlayerKeys(player);
                    return ActionResultType.SUCCESS;
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // check porte verrouille
        if (lowerState.func_177229_b(LOCKED)) {
            // With no special item, a locked door refuses to open; an unlocked one behaves like a
            // vanilla door.
            return ActionResultType.FAIL;
        }

        // The original clicked state and position are passed on, so the parent door logic handles
        // either half itself.
        return super.func_225533_a_(state, world, pos, player, hand, hit);
    }

    /**
     * Removes every hotel key stack, whatever door it is bound to, by emptying each matching
     * inventory slot.
     */
    private void clearAllPlayerKeys(PlayerEntity player) {
        // Creative players keep their keys.
        if (player.func_184812_l_()) return;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = player.field_71071_by.func_70301_a(i);
            if (s.func_77973_b() == ItemInit.HOTEL_KEY.get()) {
                player.field_71071_by.func_70304_b(i);
            }
        }
    }

    /**
     * Starts the 2-tick polling loop; the tick method then reschedules itself for as long as the
     * lower half exists.
     */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        if (!world.field_72995_K) {
            // Only the lower half is scheduled, so one loop runs per door.
            if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
                world.func_205220_G_().func_205360_a(pos, this, 2);
            }
        }
    }

    /**
     * Runs only for the lower half, which reads the state and writes both halves through the
     * door's open/close call.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            BlockPos lowerPos = pos;
            BlockPos upperPos = pos.func_177984_a();
            BlockState upperState = world.func_180495_p(upperPos);

            // logique locked force
            if (state.func_177229_b(LOCKED_FORCED)) {
                // A forced-locked door that somehow opened is shut again, and the loop continues
                // so it stays shut.
                if (state.func_177229_b(field_176519_b)) {
                    this.func_242663_a(world, state, pos, false);
                }
                world.func_205220_G_().func_205360_a(pos, this, 2);
                return;
            }

            // logique locked
            if (state.func_177229_b(LOCKED)) {
                // An ordinary lock behaves the same way: the door is closed on every check,
                // whoever stands behind it.
                if (state.func_177229_b(field_176519_b)) {
                    this.func_242663_a(world, state, pos, false);
                }
                 world.func_205220_G_().func_205360_a(pos, this, 2);
                 return;
            }

            Direction facing = state.func_177229_b(field_176520_a);
            boolean isOpen = state.func_177229_b(field_176519_b);

            // Only players inside the zone behind the door count, not any other entity.
            AxisAlignedBB detectionZone = createBehindZone(pos, facing);
            List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionZone);
            boolean shouldBeOpen = !players.isEmpty();

            DoorMode mode = state.func_177229_b(DOOR_MODE);

            // Logique spécifique
            if (mode == DoorMode.DUPED && shouldBeOpen) {
                // logique timer
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof HotelDoorTileEntity) {
                    HotelDoorTileEntity thd = (HotelDoorTileEntity) te;
                    // The timer lives in the tile entity's extra data tag, so it is kept with the
                    // tile entity instead of the block state.
                    CompoundNBT nbt = thd.getTileData();

                    // Adds 2 per call to match the 2-tick schedule; with a player present
                    // throughout, the count reads 2, 4, 6 and so on, once per check.
                    int duped = nbt.func_74762_e("DupedTicks") + 2;
                    nbt.func_74768_a("DupedTicks", duped);

                    // 7 points de dégats
                    if (duped >= 14 && !nbt.func_74767_n("DamageDone")) {
                        // The push is the reverse of the facing vector with a downward pull;
                        // facing NORTH (0, 0, -1) gives a motion of (0, -1, 1).
                        double pushX = facing.func_176730_m().func_177958_n() * -1.0; // Recule opposé à la porte
                        double pushZ = facing.func_176730_m().func_177952_p() * -1.0;

                        // At the seventh check (14 ticks), every player in the zone takes 7 damage
                        // and is pushed once; the flag stops a repeat before the count is reset.
                        for (PlayerEntity p : players) {
                            p.func_70097_a(DamageSource.field_76376_m, 7.0f);
                            p.func_213317_d(new Vector3d(pushX, -1.0, pushZ));
                            // Marks the velocity as changed so the new motion is sent to the
                            // player.
                            p.field_70133_I = true;
                        }
                        nbt.func_74757_a("DamageDone", true);
                    }

                    // At the tenth check (20 ticks), the door is closed and force-locked on both
                    // halves, and the timer tags are removed.
                    if (duped >= 20) {
                        // Si un certain temps reste ouvert -> Verrouillage Force
                        world.func_180501_a(lowerPos, state.func_206870_a(LOCKED_FORCED, true).func_206870_a(field_176519_b, false), 3);
                        if (upperState.func_235901_b_(LOCKED_FORCED)) {
                            world.func_180501_a(upperPos, upperState.func_206870_a(LOCKED_FORCED, true).func_206870_a(field_176519_b, false), 3);
                        }

                        nbt.func_82580_o("DupedTicks");
                        nbt.func_82580_o("DamageDone"); // Nettoyage
                        world.func_205220_G_().func_205360_a(pos, this, 2);
                        return;
                    }
                }
            } else {
                // Reset timer si le joueur s'en va ou si le mode change
                TileEntity te = world.func_175625_s(pos);
                // Reached when the mode is not DUPED or no player is present, so leaving the zone
                // restarts the DUPED countdown from zero.
                if (te instanceof HotelDoorTileEntity) {
                     CompoundNBT nbt = ((HotelDoorTileEntity) te).getTileData();
                     if(nbt.func_74764_b("DupedTicks")) {
                     	nbt.func_82580_o("DupedTicks");
                     	nbt.func_82580_o("DamageDone");
                	}
                    if (nbt.func_74764_b("TripmineTicks")) {
                        nbt.func_82580_o("TripmineTicks");
                    }
                }
            }

            // Logique d'ouverture standard
            if (mode == DoorMode.DUPED || mode == DoorMode.SUBSPACE_TRIPMINE) {
                // In DUPED and SUBSPACE_TRIPMINE modes the door only opens here and is never
                // closed by presence; in DUPED mode it closes only when it is force-locked.
                if (!state.func_177229_b(field_176519_b) && shouldBeOpen) {
                    this.func_242663_a(world, state, pos, true);
                }
            } else {
                // In other modes the door follows presence, opening while a player is behind it
                // and closing once none is.
                if (shouldBeOpen != isOpen) {
                    this.func_242663_a(world, state, pos, shouldBeOpen);
                }
            }

            // revérifie dans 2 ticks
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * Builds a box 2 blocks wide, 2 tall and 1.5 deep on the side opposite the facing, starting at
     * the block's edge.
     */
    private AxisAlignedBB createBehindZone(BlockPos pos, Direction facing) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        switch (facing) {
            // Facing NORTH at z = 10, the box spans z 11 to 12.5, just south of the door.
            case NORTH: return new AxisAlignedBB(x - 0.5D, y, z + 1.0D, x + 1.5D, y + 2.0D, z + 2.5D);
            case SOUTH: return new AxisAlignedBB(x - 0.5D, y, z - 1.5D, x + 1.5D, y + 2.0D, z);
            case EAST: return new AxisAlignedBB(x - 1.5D, y, z - 0.5D, x, y + 2.0D, z + 1.5D);
            case WEST: return new AxisAlignedBB(x + 1.0D, y, z - 0.5D, x + 2.5D, y + 2.0D, z + 1.5D);
            // Up and down facings get the door's own block space.
            default: return new AxisAlignedBB(pos);
        }
    }

    /**
     * Serialised names are the lowercase strings below; the block state property and the modifier
     * message both use them.
     */
    public enum DoorMode implements IStringSerializable {
        NORMAL("normal"),
        DARKNESS("darkness"),
        DUPED("duped"),
        SUBSPACE_TRIPMINE("subspace_tripmine");
        private final String name;
        DoorMode(String name) { this.name = name; }
        @Override public String func_176610_l() { return this.name; }
    }
}
