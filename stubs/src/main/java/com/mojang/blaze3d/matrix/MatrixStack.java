// Stand-in for Blaze3D's MatrixStack: the render transform, unused by the stand-in renderer.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
