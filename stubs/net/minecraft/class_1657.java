// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_2561 name;
    private final class_2561 displayName;

    public class_1657(class_2561 name, class_2561 displayName, class_238 box) {
        super(box);
        this.name = name;
        this.displayName = displayName;
    }

    public class_2561 method_5477() {
        return name;
    }

    /**
     * Returned as given; Minecraft builds it from the name and team.
     */
    public class_2561 method_5476() {
        return displayName;
    }
}
