// Stand-in for Minecraft's AbstractBlock: holds the block Properties.
package net.minecraft.block;

import java.util.function.ToIntFunction;
import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    protected AbstractBlock(Properties properties) { this.properties = properties; }

    public static class Properties {
        final Material material;
        float hardness, resistance;
        SoundType soundType = SoundType.field_185848_a;
        boolean notSolid, blocksMovement = true;
        ToIntFunction<BlockState> lightLevel = state -> 0;

        private Properties(Material material) { this.material = material; }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        public Properties func_200943_b(float hardness) { return func_200948_a(hardness, hardness); }

        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public Properties func_200947_a(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties func_226896_b_() { this.notSolid = true; return this; }
        public Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) { this.lightLevel = lightLevel; return this; }
        public Properties func_200942_a() { this.blocksMovement = false; return this; }
    }
}
