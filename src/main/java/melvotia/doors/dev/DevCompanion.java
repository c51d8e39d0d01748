package melvotia.doors.dev;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DevCompanion {

    public static void init() {
        MinecraftForge.EVENT_BUS.register(new DevCompanion());
        System.out.println("[DEV] DevCompanion correctement injecté !");
    }

    @SubscribeEvent
    public void onRenderScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (event.getGui() instanceof MainMenuScreen) {
            mc.field_71466_p.func_238405_a_(event.getMatrixStack(), "Dev Environnement Detected!", 10, 10, 0xFFFFFF);
        }
    }

    @SubscribeEvent
    public void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof MainMenuScreen) {
            for (Widget widget : event.getWidgetList()) {
                if (widget instanceof Button) {
                    Button button = (Button) widget;
                    if (button.func_230458_i_() instanceof TranslationTextComponent) {
                        String key = ((TranslationTextComponent) button.func_230458_i_()).func_150268_i();
                        if ("menu.multiplayer".equals(key) || "menu.online".equals(key)) {
                            button.field_230693_o_ = true;
                            button.field_230694_p_ = true;
                        }
                    }
                }
            }
        }
    }
}
