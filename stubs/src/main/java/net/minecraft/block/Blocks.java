// Stand-in for Minecraft's Blocks: only air is needed.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block field_150350_a = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a().func_226896_b_())
            .setRegistryName(new ResourceLocation("minecraft", "air"));
}
