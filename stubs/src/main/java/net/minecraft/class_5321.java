// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

public final class class_5321<T> {
    public final class_2960 value;

    class_5321(class_2960 value) { this.value = value; }

    /**
     * Ignores the registry argument, which Minecraft's key keeps.
     */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return new class_5321<>(value); }
}
