// Stand-in for Minecraft's BlockItemUseContext: places at the clicked pos if replaceable, else the next one out.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos pos;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195999_j(), context.func_221531_n(), context.hit);
        BlockPos clicked = context.func_195995_a();
        this.pos = context.func_195991_k().func_180495_p(clicked).func_196953_a(this) ? clicked : clicked.func_177972_a(context.func_196000_l());
    }

    @Override
    public BlockPos func_195995_a() { return pos; }

    public boolean func_196011_b() { return func_195991_k().func_180495_p(pos).func_196953_a(this); }
}
