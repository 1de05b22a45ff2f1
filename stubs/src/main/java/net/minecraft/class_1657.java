// Stand-in for Minecraft's PlayerEntity: a tick counts down its cooldowns and, on a server world, ticks its stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    /**
     * Holds neither hand, whereas the game's inventory contains the held stacks.
     */
    public final List<class_1799> inventory = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public class_1796 method_7357() { return cooldowns; }

    @Override
    public void method_5773() {
        cooldowns.tick();
        if (world instanceof class_3218 serverWorld) {
            tickStack(serverWorld, mainHand, class_1304.field_6173);
            tickStack(serverWorld, offHand, class_1304.field_6171);
            inventory.forEach(stack -> tickStack(serverWorld, stack, null));
        }
    }

    private void tickStack(class_3218 world, class_1799 stack, class_1304 slot) {
        if (stack != class_1799.field_8037) {
            stack.method_7909().method_7888(stack, world, this, slot);
        }
    }
}
