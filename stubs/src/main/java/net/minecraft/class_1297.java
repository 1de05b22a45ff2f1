// Stand-in for Minecraft's Entity: a point in a world with its velocity, fall distance and states.
package net.minecraft;

public class class_1297 {
    public final class_1937 world;
    public double field_6017;
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround, touchingWater, sneaking;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        // Joins the world on construction; the game needs a spawn call.
        world.entities.add(this);
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public boolean method_24828() { return onGround; }

    public boolean method_5799() { return touchingWater; }

    public boolean method_5805() { return true; }

    public boolean method_5715() { return sneaking; }

    public void method_5762(double dx, double dy, double dz) { velocity = new class_243(velocity.x + dx, velocity.y + dy, velocity.z + dz); }

    /**
     * Empty here, unlike the game's entity tick.
     */
    public void method_5773() { }
}
