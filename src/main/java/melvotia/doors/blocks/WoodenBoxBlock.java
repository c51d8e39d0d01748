package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

public class WoodenBoxBlock extends Block {

    public WoodenBoxBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
