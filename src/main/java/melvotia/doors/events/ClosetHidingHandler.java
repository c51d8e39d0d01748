/*
 * Lets a player hide inside a multi-block hotel closet, then runs the timed ordeal that follows.
 * All state lives in the player's persistent data under keys such as IsHidingInCloset,
 * ClosetX/Y/Z, ClosetYaw, HideTimer and cantHide. A request comes either through
 * handleClosetAction or through the intercepted /closet_action_internal command. Either way the
 * clicked block is resolved to the closet's PART_5 block and the hiding spot is recorded. The
 * per-tick handler then holds the player there, counts seconds, escalates sounds and warnings, and
 * at 25 seconds forcibly ejects and damages the player, starting a 1200-tick cooldown. Other
 * handlers zero visibility, cancel most damage and narrow the field of view while the hiding flag
 * is set.
 */
package melvotia.doors.events;

import melvotia.doors.blocks.HotelClosetBlock;
import melvotia.doors.init.SoundInit;
import melvotia.doors.network.ClosetStateMessage;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SStopSoundPacket;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClosetHidingHandler {

    /**
     * Toggles hiding for a clicked closet block. A hiding player is ejected, and a player with
     * cantHide set only gets an action-bar message. Otherwise the block is resolved to PART_5,
     * checked for occupancy, and the hide state is written. Any block that is not a
     * HotelClosetBlock is ignored.
     */
    public static void handleClosetAction(PlayerEntity player, BlockPos pos) {
        World world = player.field_70170_p;
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        if (!(block instanceof HotelClosetBlock)) return;

        // --- EJECT ---
        if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
            // The eject branch returns before the cooldown check, so leaving is never blocked by
            // the cantHide flag.
            ejectPlayer(player);
            return;
        }

        // --- 1-MINUTE IMMUNITY CHECK ---
        if (player.getPersistentData().func_74767_n("cantHide")) {
            // Messages go only to server-side players; for any other PlayerEntity the attempt just
            // ends silently.
            if (player instanceof ServerPlayerEntity) {
                IFormattableTextComponent msg =
                        new StringTextComponent("Something is stopping me from hiding...")
                                .func_240699_a_(TextFormatting.WHITE);

                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(
                        new STitlePacket(
                                STitlePacket.Type.ACTIONBAR,
                                msg
                        )
                );
            }
            return;
        }

        // --- ROOT LOCATION FINDER ---
        HotelClosetBlock.ClosetPart part = state.func_177229_b(HotelClosetBlock.PART);
        // PART_5 serves as the closet's root. Clicking another part scans the 27 positions of the
        // 3x3x3 cube centred on the click, in iteration order, and takes the first same-type block
        // whose part is PART_5. If none lies within one block on every axis, nothing happens.
        if (part != HotelClosetBlock.ClosetPart.PART_5) {
            BlockPos foundPos = null;
            for (BlockPos checkPos : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
                BlockState checkState = world.func_180495_p(checkPos);
                if (checkState.func_177230_c() == block && checkState.func_177229_b(HotelClosetBlock.PART) == HotelClosetBlock.ClosetPart.PART_5) {
                    foundPos = checkPos.func_185334_h();
                    break;
                }
            }
            if (foundPos == null) return;
            // From here pos and state refer to the root, so the occupancy check, stored
            // coordinates and facing all come from PART_5 whichever part was clicked.
            pos = foundPos;
            state = world.func_180495_p(pos);
        }

        // --- OCCUPANCY CHECK ---
        boolean alreadyOccupied = HotelClosetBlock.isSomeoneInside(world, pos, state);

        // An occupied closet only produces an action-bar notice for server players; no state is
        // written.
        if (alreadyOccupied) {
            if (player instanceof ServerPlayerEntity) {
                StringTextComponent component = new StringTextComponent("Someone already hiding here!");
                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(
                        new STitlePacket(
                                STitlePacket.Type.ACTIONBAR,
                                component
                        )
                );
            }
            return;
        }

        // The closet's facing becomes the stored yaw. It fixes the hidden player's view and later
        // picks the side the player exits on.
        Direction facing = state.func_177229_b(BlockStateProperties.field_208157_J);

        // These keys are the record that onPlayerTick and ejectPlayer read back. Coordinates are
        // stored as whole block values and centred with +0.5 where they are used.
        player.getPersistentData().func_74757_a("IsHidingInCloset", true);
        player.getPersistentData().func_74768_a("ClosetX", pos.func_177958_n());
        player.getPersistentData().func_74768_a("ClosetY", pos.func_177956_o());
        player.getPersistentData().func_74768_a("ClosetZ", pos.func_177952_p());
        player.getPersistentData().func_74776_a("ClosetYaw", facing.func_185119_l());

        // All three counters restart at 0, so each hide begins at stage zero whatever a previous
        // hide left behind.
        player.getPersistentData().func_74768_a("HideTimer", 0);
        player.getPersistentData().func_74768_a("HideTickCounter", 0);
        player.getPersistentData().func_74768_a("SoundTickCounter", 0);

        if (player instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
            // The current game mode id is saved before switching to spectator so ejectPlayer can
            // restore it.
            player.getPersistentData().func_74768_a("PreClosetGameMode",
                    serverPlayer.field_71134_c.func_73081_b().func_77148_a());
            serverPlayer.func_71033_a(GameType.SPECTATOR);
        }

        // Centred on the root block in X and Z, at the block's own Y.
        player.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);

        world.func_184133_a(null, pos, SoundEvents.field_219602_O, SoundCategory.BLOCKS, 1.0f, 1.0f);
        // Sent only after every persistent key above has been written.
        ClosetStateMessage.send(player);
    }

    /**
     * Reverses a hide: clears the flag and counters, stops the three hiding sounds for server
     * players, restores the game mode and moves the player 1.5 blocks out from the closet centre
     * on its facing side. It relies on the ClosetX/Y/Z and ClosetYaw values written by
     * handleClosetAction.
     */
    private static void ejectPlayer(PlayerEntity player) {
        // The flag is set to false rather than removed, so later reads see an explicit false.
        player.getPersistentData().func_74757_a("IsHidingInCloset", false);
        player.getPersistentData().func_82580_o("HideTimer");
        player.getPersistentData().func_82580_o("HideTickCounter");
        player.getPersistentData().func_82580_o("SoundTickCounter");

        if (player instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
            serverPlayer.field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_HEARTBEAT.get().getRegistryName(), SoundCategory.PLAYERS));
            serverPlayer.field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_WHISPER.get().getRegistryName(), SoundCategory.PLAYERS));
            serverPlayer.field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_STATIC.get().getRegistryName(), SoundCategory.PLAYERS));
        }

        float yaw = player.getPersistentData().func_74760_g("ClosetYaw");
        // The stored yaw is turned back into a Direction to choose the exit side.
        Direction facing = Direction.func_176733_a(yaw);
        double baseX = player.getPersistentData().func_74762_e("ClosetX");
        double targetY = player.getPersistentData().func_74762_e("ClosetY");
        double baseZ = player.getPersistentData().func_74762_e("ClosetZ");
        double targetX = baseX + 0.5;
        double targetZ = baseZ + 0.5;

        // Example: a closet at (10, 64, 20) facing NORTH puts the player at (10.5, 64, 18.5). A
        // vertical facing adds no offset and leaves the player at the block centre.
        switch (facing) {
            case NORTH: targetZ -= 1.5; break;
            case SOUTH: targetZ += 1.5; break;
            case WEST:  targetX -= 1.5; break;
            case EAST:  targetX += 1.5; break;
            default: break;
        }

        if (player instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
            int oldModeId = player.getPersistentData().func_74762_e("PreClosetGameMode");
            GameType oldMode = GameType.func_77146_a(oldModeId);
            // A saved mode of NOT_SET or SPECTATOR falls back to ADVENTURE, so a server player
            // never stays in spectator after leaving.
            if (oldMode != GameType.NOT_SET && oldMode != GameType.SPECTATOR) {
                serverPlayer.func_71033_a(oldMode);
            } else {
                serverPlayer.func_71033_a(GameType.ADVENTURE);
            }
        }

        player.func_70634_a(targetX, targetY, targetZ);

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_219601_N, SoundCategory.BLOCKS, 1.0F, 1.0F);
        ClosetStateMessage.send(player);
    }

    /**
     * Runs only in the START phase and only when field_72995_K is false, so each counter moves one
     * step per player tick. It first ages the cooldown, then, while the player hides, re-pins them
     * and advances the hiding timeline.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || event.player.field_70170_p.field_72995_K) return;
        PlayerEntity player = event.player;

        // --- 1-MINUTE IMMUNITY COOLDOWN TICKER ---
        if (player.getPersistentData().func_74767_n("cantHide") && !player.getPersistentData().func_74767_n("IsHidingInCloset")) {
            // The cooldown advances only while cantHide is set and the player is not hiding.
            // Starting from 0, it reaches 1200 on the 1200th such tick; cantHide is then cleared
            // and the counter key removed.
            int cooldownTicks = player.getPersistentData().func_74762_e("CantHideCooldown") + 1;
            if (cooldownTicks >= 1200) { // 1200 ticks = 1 minute
                player.getPersistentData().func_74757_a("cantHide", false);
                player.getPersistentData().func_82580_o("CantHideCooldown");
            } else {
                player.getPersistentData().func_74768_a("CantHideCooldown", cooldownTicks);
            }
        }

        if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
            // Motion and position are overwritten every tick, together with the six companion
            // position fields, so any movement since the last tick is undone.
            double cx = player.getPersistentData().func_74762_e("ClosetX") + 0.5;
            double cy = player.getPersistentData().func_74762_e("ClosetY");
            double cz = player.getPersistentData().func_74762_e("ClosetZ") + 0.5;

            player.func_213293_j(0, 0, 0);
            player.field_70143_R = 0;

            player.func_70634_a(cx, cy, cz);
            player.field_70142_S = cx;
            player.field_70137_T = cy;
            player.field_70136_U = cz;
            player.field_70169_q = cx;
            player.field_70167_r = cy;
            player.field_70166_s = cz;

            // The yaw-style fields all take the stored closet yaw and the other two are zeroed,
            // holding the view fixed.
            float closetYaw = player.getPersistentData().func_74760_g("ClosetYaw");
            player.field_70177_z = closetYaw;
            player.field_70125_A = 0;
            player.field_70126_B = closetYaw;
            player.field_70127_C = 0;
            player.field_70759_as = closetYaw;
            player.field_70758_at = closetYaw;

            // This is the value from before this tick's second boundary, so sound stages switch
            // one tick after HideTimer changes.
            int secondsHidden = player.getPersistentData().func_74762_e("HideTimer");
            // SoundTickCounter sets the sound periods. It is reset to 0 at seconds 15 and 20, so
            // each stage counts its periods from its own start.
            int soundTicks = player.getPersistentData().func_74762_e("SoundTickCounter") + 1;
            player.getPersistentData().func_74768_a("SoundTickCounter", soundTicks);

            // Below 10 seconds there is no sound. From 10 to 14 a heartbeat plays every 14 ticks.
            // From 15 to 19 a whisper plays every 30 ticks and a higher heartbeat every 12. From
            // 20 to 24 static and a louder heartbeat play every 10 ticks.
            if (secondsHidden >= 10) {
                if (secondsHidden < 15) {
                    if (soundTicks % 14 == 0) {
                        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_HEARTBEAT.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
                    }
                } else if (secondsHidden >= 15 && secondsHidden < 20) {
                    if (soundTicks % 30 == 0) {
                        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_WHISPER.get(), SoundCategory.PLAYERS, 0.9F, 1.0F);
                    }
                    if (soundTicks % 12 == 0) {
                        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_HEARTBEAT.get(), SoundCategory.PLAYERS, 1.0F, 1.05F);
                    }
                } else if (secondsHidden >= 20 && secondsHidden < 25) {
                    // soundTicks equals 1 only on the first tick after the reset at second 20, so
                    // the whisper is stopped once as this stage begins.
                    if (player instanceof ServerPlayerEntity && soundTicks == 1) {
                        ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SStopSoundPacket(SoundInit.HIDE_WHISPER.get().getRegistryName(), SoundCategory.PLAYERS));
                    }
                    if (soundTicks % 10 == 0) {
                        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_STATIC.get(), SoundCategory.PLAYERS, 0.8F, 1.0F);
                    }
                    if (soundTicks % 10 == 0) {
                        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundInit.HIDE_HEARTBEAT.get(), SoundCategory.PLAYERS, 1.1F, 1.1F);
                    }
                }
            }

            // HideTickCounter counts from 1 up to 20, then wraps to 0 and adds a second. HideTimer
            // therefore reaches 10 after 200 ticks and 25 after 500.
            int tickCounter = player.getPersistentData().func_74762_e("HideTickCounter") + 1;
            if (tickCounter >= 20) {
                tickCounter = 0;
                secondsHidden++;
                player.getPersistentData().func_74768_a("HideTimer", secondsHidden);
                // The client is sent the new timer once per second.
                ClosetStateMessage.send(player);

                if (player instanceof ServerPlayerEntity) {
                    ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
                    IFormattableTextComponent getOutText =
                            new StringTextComponent("Get Out").func_240703_c_(
                                    Style.field_240709_b_.func_240718_a_(Color.func_240743_a_(0xFF0000)).func_240713_a_(true)
                            );

                    // This reset runs after this tick's sound block, so the next tick reads 1 and
                    // the new stage starts its periods cleanly.
                    if (secondsHidden == 15 || secondsHidden == 20) {
                        player.getPersistentData().func_74768_a("SoundTickCounter", 0);
                    }

                    // Warnings escalate. From 10 to 14 only the action bar shows. From 15 to 19 a
                    // subtitle is added under an empty title, with the three-int packet (5, 10,
                    // 5). From 20 to 24 the text fills both title and subtitle with (2, 16, 2).
                    if (secondsHidden >= 10 && secondsHidden < 15) {
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, getOutText));
                    } else if (secondsHidden >= 15 && secondsHidden < 20) {
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, getOutText));
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(5, 10, 5));
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, getOutText));
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, new StringTextComponent("")));
                    } else if (secondsHidden >= 20 && secondsHidden < 25) {
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, getOutText));
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(2, 16, 2));
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, getOutText));
                        serverPlayer.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, getOutText));
                    } else if (secondsHidden >= 25) {
                        // Eject runs first, clearing the hiding flag, so onPlayerHurt no longer
                        // applies and the 12 damage goes through.
                        ejectPlayer(serverPlayer);
                        serverPlayer.field_70170_p.func_184133_a(null, serverPlayer.func_233580_cy_(), SoundInit.HIDE_FORCELEAVE.get(), SoundCategory.PLAYERS, 1.2F, 1.0F);
                        serverPlayer.func_70097_a(DamageSource.field_76380_i, 12.0f);

                        // Start immunity timing logic
                        serverPlayer.getPersistentData().func_74757_a("cantHide", true);
                        serverPlayer.getPersistentData().func_74768_a("CantHideCooldown", 0);
                        // Returning skips the write below, so HideTickCounter, which ejectPlayer
                        // removed, is not put back.
                        return;
                    }
                }
            }
            player.getPersistentData().func_74768_a("HideTickCounter", tickCounter);
        }
    }

    /**
     * Narrows the field of view in steps while the hiding flag is set: 0.75 from 10 seconds, 0.55
     * from 15, and 0.35 from 20 onward. Under 10 seconds the event's value is left as it was. It
     * reads the same HideTimer the tick handler advances.
     */
    @SubscribeEvent
    public static void onFOVUpdate(FOVUpdateEvent event) {
        PlayerEntity player = event.getEntity();
        if (player != null && player.getPersistentData().func_74767_n("IsHidingInCloset")) {
            int secondsHidden = player.getPersistentData().func_74762_e("HideTimer");

            if (secondsHidden >= 10 && secondsHidden < 15) {
                event.setNewfov(0.75f);
            } else if (secondsHidden >= 15 && secondsHidden < 20) {
                event.setNewfov(0.55f);
            } else if (secondsHidden >= 20) {
                event.setNewfov(0.35f);
            }
        }
    }

    /**
     * Multiplies a hiding player's visibility by zero, so any check using this event treats them
     * as unseen.
     */
    @SubscribeEvent
    public static void onVisibilityCheck(LivingEvent.LivingVisibilityEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                event.modifyVisibility(0.0D);
            }
        }
    }

    /**
     * While the hiding flag is set, every damage source except field_76380_i is canceled.
     */
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                if (event.getSource() != DamageSource.field_76380_i) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Intercepts /closet_action_internal <x> <y> <z> and cancels the event whenever the prefix
     * matches, so the command goes no further. Sources that are not server players are ignored.
     */
    @SubscribeEvent
    public static void onServerCommand(CommandEvent event) {
        String command = event.getParseResults().getReader().getString();
        if (command.startsWith("/closet_action_internal ")) {
            event.setCanceled(true);
            if (event.getParseResults().getContext().getSource().func_197022_f() instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) event.getParseResults().getContext().getSource().func_197022_f();
                // Missing or non-numeric arguments throw here and are swallowed, so malformed
                // input does nothing.
                try {
                    String[] args = command.split(" ");
                    int x = Integer.parseInt(args[1]);
                    int y = Integer.parseInt(args[2]);
                    int z = Integer.parseInt(args[3]);
                    // A distance value of 64.0 or more from the player to the block centre rejects
                    // the request before any closet logic runs.
                    if (player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) >= 64.0D) {
                        return;
                    }
                    handleClosetAction(player, new BlockPos(x, y, z));
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }
}
