// Stand-in for Minecraft's ClientPlayerEntity: the client's own player object; its chat reaches its server player.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientPlayerEntity extends PlayerEntity {
    private final ServerPlayerEntity serverPlayer;

    public ClientPlayerEntity(ClientWorld world, ServerPlayerEntity serverPlayer) {
        super(world);
        this.serverPlayer = serverPlayer;
    }

    public ServerPlayerEntity getServerPlayer() { return serverPlayer; }

    public void func_71165_d(String line) { serverPlayer.field_71135_a.processChatMessage(line); }

    // The field of view modifier, as Forge lets FOVUpdateEvent change it.
    public float func_175156_o() {
        FOVUpdateEvent event = new FOVUpdateEvent(this, 1.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewfov();
    }
}
