// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with its game type and connection.
package net.minecraft.entity.player;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager(this);
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);

    public ServerPlayerEntity(ServerWorld world) { super(world); }

    public void func_71033_a(GameType gameType) { field_71134_c.func_73076_a(gameType); }

    @Override
    public boolean func_184812_l_() { return field_71134_c.func_73081_b().func_77145_d(); }
}
