package melvotia.doors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {

    private static List<String> names(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.func_110624_b().equals("doors")).map(ResourceLocation::func_110623_a).collect(Collectors.toList());
    }

    private static List<Item> tab(String label) {
        ItemGroup group = ItemGroup.GROUPS.stream().filter(g -> g.func_200300_c().equals(label)).findFirst().get();
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        group.func_78018_a(items);
        assertEquals(label.equals("doors") ? ItemInit.HOTEL_DOOR_MODIFIER.get() : ItemInit.HOTEL_DOOR_ITEM.get(), group.func_151244_d().func_77973_b());
        return items.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
    }

    @Test
    void loadingRegistersEverythingUnderDoorsAndFillsBothTabs() {
        assertEquals(18, names(ForgeRegistries.BLOCKS).size());
        assertEquals(28, names(ForgeRegistries.ITEMS).size());
        assertEquals(Stream.of("hotel_door_tile", "long_table", "little_table", "hotel_chest").collect(Collectors.toList()), names(ForgeRegistries.TILE_ENTITIES));
        assertEquals(10, names(ForgeRegistries.SOUND_EVENTS).size());
        assertTrue(names(ForgeRegistries.SOUND_EVENTS).contains("hide_leave"));
        assertEquals(new ResourceLocation("doors", "hotel_door"), BlockInit.HOTEL_DOOR.get().getRegistryName());

        List<Item> doors = tab("doors"), hotel = tab("hotel");
        assertEquals(Stream.of(ItemInit.HOTEL_NUMBER_PLATE.get(), ItemInit.HOTEL_DOOR_MODIFIER.get()).collect(Collectors.toList()), doors);
        assertEquals(26, hotel.size());
        assertTrue(hotel.contains(ItemInit.SHEARS.get()) && hotel.contains(ItemInit.WOODEN_BOX.get()));
    }

    @Test
    void langFileNamesEveryBlockItemTabAndKey() {
        Stream<String> keys = Stream.concat(Stream.concat(
                ForgeRegistries.BLOCKS.getValues().stream().filter(b -> b.getRegistryName().func_110624_b().equals("doors")).map(Block::func_149739_a),
                ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getRegistryName().func_110624_b().equals("doors")).map(i -> new ItemStack(i).func_200301_q())
                        .map(t -> ((TranslationTextComponent) t).func_150268_i())),
                Stream.of("itemGroup.doors", "itemGroup.hotel", "item.doors.hotel_key", "container.doors.hotel_chest", "container.doors.little_table", "container.doors.long_table"));
        keys.forEach(key -> assertNotEquals(key, LanguageMap.translate(key), key));
    }

    @Test
    void clientSetupSetsCutoutLayersAndItemProperties() {
        Map<Block, RenderType> layers = RenderTypeLookup.LAYERS;
        assertEquals(7, layers.size());
        Stream.of(BlockInit.WALL_LIGHT, BlockInit.GREEN_HOUSE_DOOR, BlockInit.SKELETON_DOOR, BlockInit.ELEVATOR_DOOR, BlockInit.HOTEL_CHEST, BlockInit.BRAMBLE, BlockInit.HERB_OF_VIRIDIS)
                .forEach(b -> assertEquals(RenderType.func_228645_f_(), layers.get(b.get())));

        for (Object[] p : new Object[][] { { ItemInit.LIGHTER.get(), "open", "IsOpen" }, { ItemInit.FLASHLIGHT.get(), "on", "IsOn" } }) {
            Item item = (Item) p[0];
            ItemStack stack = new ItemStack(item);
            assertEquals(0.0F, ItemModelsProperties.func_239417_a_(item, new ResourceLocation("doors", (String) p[1])).call(stack, null, null));
            stack.func_196082_o().func_74757_a((String) p[2], false);
            assertEquals(0.0F, ItemModelsProperties.func_239417_a_(item, new ResourceLocation("doors", (String) p[1])).call(stack, null, null));
            stack.func_196082_o().func_74757_a((String) p[2], true);
            assertEquals(1.0F, ItemModelsProperties.func_239417_a_(item, new ResourceLocation("doors", (String) p[1])).call(stack, null, null));
        }
    }

    @Test
    void titleScreenGetsWebsiteButtonDemoLinesAndActiveMultiplayer() {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new MainMenuScreen());
        int width = mc.field_71462_r.field_230708_k_, height = mc.field_71462_r.field_230709_l_;

        Button website = null;
        for (Widget w : mc.field_71462_r.field_230710_m_) {
            String label = w.func_230458_i_() instanceof TranslationTextComponent ? ((TranslationTextComponent) w.func_230458_i_()).func_150268_i() : w.func_230458_i_().getString();
            if (label.equals("menu.multiplayer") || label.equals("menu.online")) assertTrue(w.field_230693_o_ && w.field_230694_p_, label);
            if (label.equals("Website")) website = (Button) w;
        }
        assertEquals(width / 2 - 100, website.field_230690_l_);
        assertEquals(height / 4 + 156, website.field_230691_m_);
        assertEquals(200, website.func_230998_h_());
        assertEquals(20, website.func_238483_d_());
        website.func_230930_b_();
        List<String> opened = Util.func_110647_a().opened;
        assertEquals("https://modsite.example", opened.get(opened.size() - 1));

        mc.field_71466_p.drawn.clear();
        mc.drawScreen();
        Map<String, FontRenderer.Text> drawn = mc.field_71466_p.drawn.stream().collect(Collectors.toMap(t -> t.text, t -> t));
        FontRenderer.Text dev = drawn.get("Dev Environnement Detected!");
        assertEquals(10, dev.x);
        assertEquals(10, dev.y);
        String[] lines = { "This is a demo, everything", "here might change in full version!" };
        for (int i = 0; i < 2; i++) {
            FontRenderer.Text t = drawn.get(lines[i]);
            assertEquals(width - 5, t.x + mc.field_71466_p.func_78256_a(lines[i]));
            assertEquals(5 + 12 * i, t.y);
        }
    }
}
