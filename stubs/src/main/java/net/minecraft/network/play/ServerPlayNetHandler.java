// Stand-in for Minecraft's ServerPlayNetHandler: records the packets sent to the player, takes its chat lines.
package net.minecraft.network.play;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class ServerPlayNetHandler {
    public final ServerPlayerEntity field_147369_b;
    public final List<Object> packets = new ArrayList<>();

    public ServerPlayNetHandler(ServerPlayerEntity player) { this.field_147369_b = player; }

    public void func_147359_a(IPacket<?> packet) { packets.add(packet); }

    // A chat line from the client; a command posts CommandEvent, and one nobody takes is unknown.
    public void processChatMessage(String line) {
        if (!line.startsWith("/")) return;
        ParseResults<CommandSource> parse = new ParseResults<>(new CommandContextBuilder<>(new CommandSource(field_147369_b)), new StringReader(line));
        if (!MinecraftForge.EVENT_BUS.post(new CommandEvent(parse))) {
            field_147369_b.func_146105_b(new StringTextComponent("Unknown or incomplete command"), false);
        }
    }
}
