// Stand-in for Minecraft's title screen; with no signed-in account, as always here, multiplayer and online start inactive.
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;

public class MainMenuScreen extends Screen {
    public MainMenuScreen() { super(new TranslationTextComponent("narrator.screen.title")); }

    private Button button(int x, int y, int width, String key) {
        return func_230480_a_(new Button(x, y, width, 20, new TranslationTextComponent(key), b -> { }));
    }

    @Override
    protected void func_231160_c_() {
        int x = field_230708_k_ / 2 - 100, y = field_230709_l_ / 4 + 48;
        button(x, y, 200, "menu.singleplayer");
        button(x, y + 24, 200, "menu.multiplayer").field_230693_o_ = false;
        button(x, y + 48, 200, "menu.online").field_230693_o_ = false;
        button(x, y + 84, 98, "menu.options");
        button(x + 102, y + 84, 98, "menu.quit");
    }
}
