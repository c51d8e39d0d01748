package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

public class WallLightBlock extends Block {

    public WallLightBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
