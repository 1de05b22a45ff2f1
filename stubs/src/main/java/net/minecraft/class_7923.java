// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    private static final Map<String, class_1792> ITEMS = new HashMap<>();
    /**
     * ITEMS starts empty, unlike Minecraft's registry of all vanilla items.
     */
    public static final class_7922<class_1792> field_41178 = () -> ITEMS;
}
