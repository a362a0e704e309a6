// Stand-in for Minecraft's Box.
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_989(double x, double y, double z) {
        return new class_238(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_1014(double value) {
        return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    @Override
    public String toString() {
        // Rounds to two decimals, unlike Minecraft's Box, which prints the full values.
        return String.format("[%.2f %.2f %.2f -> %.2f %.2f %.2f]", minX, minY, minZ, maxX, maxY, maxZ);
    }
}
