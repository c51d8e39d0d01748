// Stand-in for Minecraft's client: its player and world, the font renderer, what the player looks at, the screen.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final FontRenderer field_71466_p = new FontRenderer();
    public RayTraceResult field_71476_x;
    public Screen field_71462_r;

    public static Minecraft func_71410_x() { return INSTANCE; }

    // Joins the integrated server as that server player, with a client world and player of its own.
    public void joinWorld(ServerPlayerEntity serverPlayer) {
        field_71441_e = new ClientWorld(serverPlayer.field_70170_p);
        field_71439_g = new ClientPlayerEntity(field_71441_e, serverPlayer);
    }

    // Opening a screen posts GuiOpenEvent; canceled, nothing opens.
    public void func_147108_a(Screen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        field_71462_r = event.getGui();
        if (field_71462_r != null) field_71462_r.func_231158_b_(this, 427, 240);
    }

    public void drawScreen() {
        if (field_71462_r == null) return;
        MatrixStack matrixStack = new MatrixStack();
        field_71462_r.func_230430_a_(matrixStack, 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r, matrixStack));
    }
}
