// Stand-in for Minecraft's Entity, standing at the bottom centre of its box.
package net.minecraft;

public class class_1297 {
    private final class_238 box;

    public class_1297(class_238 box) {
        this.box = box;
    }

    public class_238 method_5829() {
        return box;
    }

    public double method_23317() {
        return (box.minX() + box.maxX()) / 2;
    }

    public double method_23318() {
        return box.minY();
    }

    public double method_23321() {
        return (box.minZ() + box.maxZ()) / 2;
    }
}
