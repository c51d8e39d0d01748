// Stand-in for Forge's GuiScreenEvent: a screen built or drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.List;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private final Screen gui;

    public GuiScreenEvent(Screen gui) { this.gui = gui; }

    public Screen getGui() { return gui; }

    public static class InitGuiEvent extends GuiScreenEvent {
        private final List<Widget> widgetList;

        public InitGuiEvent(Screen gui, List<Widget> widgetList) {
            super(gui);
            this.widgetList = widgetList;
        }

        public List<Widget> getWidgetList() { return widgetList; }

        public void addWidget(Widget widget) { widgetList.add(widget); }

        public static class Post extends InitGuiEvent {
            public Post(Screen gui, List<Widget> widgetList) { super(gui, widgetList); }
        }
    }

    public static class DrawScreenEvent extends GuiScreenEvent {
        private final MatrixStack matrixStack;

        public DrawScreenEvent(Screen gui, MatrixStack matrixStack) {
            super(gui);
            this.matrixStack = matrixStack;
        }

        public MatrixStack getMatrixStack() { return matrixStack; }

        public static class Post extends DrawScreenEvent {
            public Post(Screen gui, MatrixStack matrixStack) { super(gui, matrixStack); }
        }
    }
}
