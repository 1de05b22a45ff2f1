// Stand-in for Minecraft's NbtCompound: values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public Optional<Boolean> method_10577(String key) { return get(key, Boolean.class); }

    /**
     * Stores a Boolean, whereas Minecraft's compound stores the flag as a byte tag.
     */
    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public Optional<Double> method_10574(String key) { return get(key, Double.class); }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    private <T> Optional<T> get(String key, Class<T> type) { return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast); }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
