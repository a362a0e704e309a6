// Stand-in for Minecraft's VertexConsumer: receives each box drawn.
package net.minecraft;

public interface class_4588 {
    void box(class_238 box, float red, float green, float blue, float alpha);
}
