// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public class class_3481 {
    /**
     * Ids here hold only a bare path, without the namespace and registry Minecraft's tag keys
     * carry.
     */
    public static final class_6862<class_2248> field_15475 = new class_6862<>("logs");
    public static final class_6862<class_2248> field_15471 = new class_6862<>("planks");
    public static final class_6862<class_2248> field_15503 = new class_6862<>("leaves");
    public static final class_6862<class_2248> field_20339 = new class_6862<>("flowers");
}
