// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * None of these blocks carries a tag, although in the game many do.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10219 = new class_2248("grass_block");
    public static final class_2248 field_10566 = new class_2248("dirt");
    public static final class_2248 field_10382 = new class_2248("water");
    public static final class_2248 field_10102 = new class_2248("sand");
    public static final class_2248 field_9979 = new class_2248("sandstone");
    public static final class_2248 field_10479 = new class_2248("short_grass");
    public static final class_2248 field_10214 = new class_2248("tall_grass");
    public static final class_2248 field_10112 = new class_2248("fern");
    public static final class_2248 field_10313 = new class_2248("large_fern");
    public static final class_2248 field_10428 = new class_2248("dead_bush");
}
