// Stand-in for Minecraft's WorldRenderer.
package net.minecraft;

public class class_761 {
    /**
     * Passes the box whole and ignores the matrices, where Minecraft emits the box's edge lines.
     */
    public static void method_22982(class_4587 matrices, class_4588 vertices, class_238 box, float red, float green, float blue, float alpha) {
        vertices.box(box, red, green, blue, alpha);
    }
}
