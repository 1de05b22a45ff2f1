// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
    private final class_243 min;
    private final class_243 max;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        min = new class_243(minX, minY, minZ);
        max = new class_243(maxX, maxY, maxZ);
    }

    boolean contains(class_243 p) {
        // Upper bounds are inclusive; the game's are exclusive.
        return p.x >= min.x && p.x <= max.x && p.y >= min.y && p.y <= max.y && p.z >= min.z && p.z <= max.z;
    }
}
