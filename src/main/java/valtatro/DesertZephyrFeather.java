/*
 * Registers one item at mod initialization: it derives an item registry key from MOD_ID, builds
 * the item with a maximum stack size of 1 via registerItem, stores the registered instance in a
 * static field and appends it to a creative tab entry list.
 */
package valtatro;

import valtatro.item.DesertZephyrFeatherItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DesertZephyrFeather implements ModInitializer {
    public static final String MOD_ID = "desert-zephyr-feather-jgpayvtd";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Stays null until onInitialize assigns it; the client tooltip callback compares stacks
     * against this reference.
     */
    public static class_1792 DesertZephyrFeather_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Desert Zephyr Feather Mod!");

        // Use descriptive, lowercase underscore path
        class_2960 itemId = class_2960.method_60655(MOD_ID, "valtatro");
        // The same key is attached to the settings here and again inside registerItem.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // Register item using RegistryKey-aware settings
        DesertZephyrFeather_ITEM = registerItem(
                itemKey,
                settings -> new DesertZephyrFeatherItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add to a vanilla creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(DesertZephyrFeather_ITEM));
    }

    /**
     * Re-applies the key, lets the factory build the item from those settings, then registers it
     * and returns the registered instance.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
