// Stand-in for Minecraft's ItemStack: an item with its components; an empty hand holds field_8037.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this.item = item == null ? null : item.method_8389(); }

    /**
     * Null for the empty stack, where the game gives air.
     */
    public class_1792 method_7909() { return item; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }

    /**
     * Name, item lines and callback only; the game adds more.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        class_2960 id = item.settings.key.value;
        lines.add(class_2561.method_43471("item." + id.namespace + "." + id.path));
        item.method_67187(this, context, new class_10712(), lines::add, type);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }
}
