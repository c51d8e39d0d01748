package melvotia.doors.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

// Hands the closet hiding state of a server player's persistent data on to that player's client
public class ClosetStateMessage {

    private static final String VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("doors", "closet_state"), () -> VERSION, VERSION::equals, VERSION::equals);

    private final boolean hiding;
    private final int closetX, closetY, closetZ, hideTimer;

    private ClosetStateMessage(boolean hiding, int closetX, int closetY, int closetZ, int hideTimer) {
        this.hiding = hiding;
        this.closetX = closetX;
        this.closetY = closetY;
        this.closetZ = closetZ;
        this.hideTimer = hideTimer;
    }

    public static void register() {
        CHANNEL.registerMessage(0, ClosetStateMessage.class, ClosetStateMessage::encode, ClosetStateMessage::decode, ClosetStateMessage::handle);
    }

    // Called whenever the server changes the player's hiding state
    public static void send(PlayerEntity player) {
        if (player instanceof ServerPlayerEntity) {
            CompoundNBT data = player.getPersistentData();
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player), new ClosetStateMessage(data.func_74767_n("IsHidingInCloset"),
                    data.func_74762_e("ClosetX"), data.func_74762_e("ClosetY"), data.func_74762_e("ClosetZ"), data.func_74762_e("HideTimer")));
        }
    }

    private void encode(PacketBuffer buf) {
        buf.writeBoolean(hiding);
        buf.writeInt(closetX);
        buf.writeInt(closetY);
        buf.writeInt(closetZ);
        buf.writeInt(hideTimer);
    }

    private static ClosetStateMessage decode(PacketBuffer buf) {
        return new ClosetStateMessage(buf.readBoolean(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
    }

    // On the client: the state goes into the client player's persistent data
    private void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            CompoundNBT data = Minecraft.func_71410_x().field_71439_g.getPersistentData();
            data.func_74757_a("IsHidingInCloset", hiding);
            data.func_74768_a("ClosetX", closetX);
            data.func_74768_a("ClosetY", closetY);
            data.func_74768_a("ClosetZ", closetZ);
            data.func_74768_a("HideTimer", hideTimer);
        });
        ctx.get().setPacketHandled(true);
    }
}
