// Stand-in for Minecraft's Registry: entries by their key's id.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    Map<String, T> entries();

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.entries().put(key.value.toString(), entry);
        return entry;
    }
}
