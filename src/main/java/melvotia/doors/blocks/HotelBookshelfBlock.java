package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

public class HotelBookshelfBlock extends Block {

    public HotelBookshelfBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
