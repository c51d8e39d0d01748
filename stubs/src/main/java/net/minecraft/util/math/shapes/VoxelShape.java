// Stand-in for Minecraft's VoxelShape: a union of boxes within one block, in block units.
package net.minecraft.util.math.shapes;

import java.util.Collections;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = Collections.unmodifiableList(boxes); }

    public boolean isEmpty() { return boxes.isEmpty(); }

    public List<AxisAlignedBB> toBoundingBoxList() { return boxes; }
}
