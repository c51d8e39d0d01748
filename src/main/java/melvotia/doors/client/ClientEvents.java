package melvotia.doors.client;

import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof MainMenuScreen) {
            MainMenuScreen screen = (MainMenuScreen) event.getGui();

            // Configuration du bouton
            int buttonWidth = 200; // Largeur standard des boutons Minecraft
            int buttonHeight = 20; // Hauteur standard
            int x = (screen.field_230708_k_ / 2) - (buttonWidth / 2); // Centré horizontalement
            int y = (screen.field_230709_l_ / 4) + 132 + 24; // En dessous du bouton "Options"

            Button websiteButton = new Button(x, y, buttonWidth, buttonHeight, new StringTextComponent("Website"), (button) -> {
                // Action au clic : Ouvrir le navigateur web
                Util.func_110647_a().func_195640_a("https://modsite.example");
            });

            // Ajout du bouton à l'écran
            event.addWidget(websiteButton);
        }
    }
    @SubscribeEvent
    public static void onRenderOverlay(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (event.getGui() instanceof MainMenuScreen) {
            MainMenuScreen screen = (MainMenuScreen) event.getGui();

            String line1 = "This is a demo, everything";
            String line2 = "here might change in full version!";

            // Calcul pour aligner à droite avec une marge (ici 5 pixels)
            int margin = 5;
            int x1 = screen.field_230708_k_ - screen.getMinecraft().field_71466_p.func_78256_a(line1) - margin;
            int x2 = screen.field_230708_k_ - screen.getMinecraft().field_71466_p.func_78256_a(line2) - margin;

            // Dessiner la première ligne (plus haut)
            screen.getMinecraft().field_71466_p.func_238405_a_(event.getMatrixStack(), line1, x1, 5, 0xFFFFFF);

            // Dessiner la deuxième ligne (juste en dessous de la première)
            screen.getMinecraft().field_71466_p.func_238405_a_(event.getMatrixStack(), line2, x2, 17, 0xFFFFFF);
        }
    }

}
