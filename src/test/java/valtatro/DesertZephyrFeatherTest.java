package valtatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.example.HostExample;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DesertZephyrFeatherTest {
    static class_1792 feather;

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        HostExample.start();
        feather = class_7923.field_41178.entries().get("desert-zephyr-feather-jgpayvtd:valtatro");
    }

    @Test
    void mainEntrypointRegistersTheFeatherAndListsItInTheFunctionalTab() {
        assertSame(DesertZephyrFeather.DesertZephyrFeather_ITEM, feather);
        assertEquals(1, feather.settings.maxCount);
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        assertEquals(1, entries.stacks.size());
        assertSame(feather, entries.stacks.get(0).method_7909());
    }
}
