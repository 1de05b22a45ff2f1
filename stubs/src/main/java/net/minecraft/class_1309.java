// Stand-in for Minecraft's LivingEntity: hand stacks, status effects and health.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public class_1799 mainHand = class_1799.field_8037;
    public class_1799 offHand = class_1799.field_8037;
    public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public float health = 20;
    public boolean climbing;

    public class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

    public boolean method_6101() { return climbing; }

    /**
     * Replaces outright; the game may keep a stronger effect.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    /**
     * The full amount is subtracted, with no armor or immunity as in the game.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean method_5805() { return health > 0; }
}
