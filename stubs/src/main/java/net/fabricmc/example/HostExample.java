// Example, not part of the mod: plays Fabric Loader's and the game's part and prints what the mod does.
package net.fabricmc.example;

import static net.minecraft.class_2246.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class HostExample {
    /** As Fabric Loader does: calls the entrypoints that fabric.mod.json names, main ones first. */
    public static void start() throws ReflectiveOperationException {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(HostExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entry must be a plain class name here; Fabric Loader also accepts objects with an
        // adapter and a value, and method or field references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run right after the main ones on every run here, whereas Fabric
        // Loader runs them only in a client environment.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(tab);
        for (class_1799 stack : tab.stacks) {
            System.out.println("Functional tab lists " + stack.method_7909().settings.key.value + ", stack size " + stack.method_7909().settings.maxCount);
        }

        class_3218 world = new class_3218();
        for (int x = -6; x <= 16; x++) {
            for (int z = -6; z <= 6; z++) {
                set(world, x, 63, z, z < -3 ? field_10340 : z > 3 ? field_10566 : field_10219);
            }
        }
        set(world, 3, 63, 3, field_10382);
        set(world, 1, 64, 1, new class_2248("poppy", class_3481.field_20339));
        set(world, -2, 64, 0, field_10479);
        set(world, 11, 64, 1, field_10479);
        set(world, 0, 64, -3, new class_2248("oak_log", class_3481.field_15475));
        class_1657 player = new class_1657(world, 0.5, 64, 0.5);
        player.onGround = true;
        player.mainHand = tab.stacks.get(0);

        for (boolean advanced : new boolean[] {false, true}) {
            System.out.println(advanced ? "Advanced tooltip:" : "Tooltip:");
            player.mainHand.method_7950(new class_1792.class_9635() { }, player, () -> advanced).forEach(line -> System.out.println("  " + line.getString()));
        }

        player.field_6017 = 3;
        player.method_5773();
        System.out.println("One tick held: levitation for " + player.effects.get(class_1294.field_5902).duration + " ticks, fall distance " + player.field_6017);

        player.sneaking = true;
        Map<class_2338, class_2680> before = new HashMap<>(world.blocks);
        System.out.println("Sneak + right-click: " + use(world, player) + ", " + changes(before, world));
        player.sneaking = false;
        System.out.println("Right-click during the cooldown: " + use(world, player));
        int ticks = 0;
        while (player.method_7357().method_7904(player.mainHand)) {
            player.method_5773();
            ticks++;
        }
        System.out.println("The cooldown ends after " + ticks + " ticks");

        // Levitation carried the player up, over fresh ground.
        player.x = 10.5;
        player.y = 74;
        player.onGround = false;
        System.out.println("Right-click at y 74: " + use(world, player) + ", levitation " + (player.effects.containsKey(class_1294.field_5902) ? "on" : "off")
                + ", velocity y " + player.velocity.y);
        class_1309 near = new class_1309(world, 12, 64, 0.5);
        class_1309 far = new class_1309(world, 14.5, 64, 0.5);
        before = new HashMap<>(world.blocks);
        // The stub tick moves nothing, so this loop lowers y by hand and sets onGround itself,
        // where the game's movement would do both.
        while (!player.onGround) {
            player.y -= 2.5;
            player.onGround = player.y <= 64;
            player.method_5773();
        }
        System.out.printf("Landed: mob 1.5 blocks away has %.2f health, mob 4 blocks away %.2f; %s%n", near.health, far.health, changes(before, world));
    }

    public static void set(class_1937 world, int x, int y, int z, class_2248 block) {
        world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    private static String use(class_1937 world, class_1657 player) {
        class_1269 result = player.mainHand.method_7909().method_7836(world, player, class_1268.field_5808);
        return result == class_1269.field_5812 ? "SUCCESS" : result == class_1269.field_5814 ? "FAIL" : "PASS";
    }

    private static String changes(Map<class_2338, class_2680> before, class_1937 world) {
        Map<String, Integer> changes = new TreeMap<>();
        world.blocks.forEach((pos, state) -> {
            if (state != before.get(pos)) {
                changes.merge(before.get(pos).block.name + " -> " + state.block.name, 1, Integer::sum);
            }
        });
        return "blocks changed: " + changes;
    }
}
