// Stand-in for Minecraft's main class: loads the mod as Forge does, prints what it registered, then shows the title screen.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
    public static void main(String[] args) {
        ModLoader.load(Dist.CLIENT);
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("tile entities", ForgeRegistries.TILE_ENTITIES);
        print("entities", ForgeRegistries.ENTITIES);
        print("sounds", ForgeRegistries.SOUND_EVENTS);
        for (ItemGroup group : ItemGroup.GROUPS) {
            NonNullList<ItemStack> items = NonNullList.func_191196_a();
            group.func_78018_a(items);
            System.out.println("tab " + group.func_242392_c().getString() + " (icon " + group.func_151244_d().func_77973_b() + "): " + items);
        }
        RenderTypeLookup.LAYERS.forEach((block, layer) -> System.out.println("layer " + block.getRegistryName() + ": " + layer));
        ItemModelsProperties.PROPERTIES.forEach((item, properties) -> System.out.println("item property " + item + ": " + properties.keySet()));

        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new MainMenuScreen());
        mc.drawScreen();
        System.out.println("title screen " + mc.field_71462_r.field_230708_k_ + "x" + mc.field_71462_r.field_230709_l_ + ":");
        for (Widget w : mc.field_71462_r.field_230710_m_) {
            System.out.println("  button \"" + w.func_230458_i_().getString() + "\" at " + w.field_230690_l_ + ", " + w.field_230691_m_ + " size "
                    + w.func_230998_h_() + "x" + w.func_238483_d_() + (w.field_230693_o_ ? " active" : " inactive") + (w.field_230694_p_ ? "" : " hidden"));
        }
        for (FontRenderer.Text text : mc.field_71466_p.drawn) System.out.println("  text " + text);
    }

    private static void print(String what, IForgeRegistry<?> registry) {
        System.out.println(what + ":");
        for (ResourceLocation key : registry.getKeys()) {
            if (key.func_110624_b().equals("doors")) System.out.println("  " + key);
        }
    }
}
