/*
 * Checks the mod's feather item end to end against the stub game classes. A one-time setup runs
 * the mod's entrypoints through HostExample and fetches the registered item. Each test then builds
 * its own world and players, calls the item's use with the main hand, and ticks players to drive
 * what the held item does. Helpers give each player a fresh feather stack, read the zephyr_slam
 * flag from that stack's component, and count ticks until a cooldown should lapse. Between tests,
 * only the registered item and the listeners added during setup are shared, since blocks, entities
 * and cooldowns belong to each test's own world and players.
 */
package valtatro;

import static net.fabricmc.example.HostExample.set;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.example.HostExample;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DesertZephyrFeatherTest {
    static final class_6880<class_1291> LEVITATION = class_1294.field_5902;
    /**
     * Set once in loadMod and shared by every test; each holder still gets its own stack of it.
     */
    static class_1792 feather;

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        // Must run once per class and before the lookup. The event stubs are static, so a second
        // run would add a second copy of any listener the entrypoints register, and the tab test
        // would then count two stacks.
        HostExample.start();
        feather = class_7923.field_41178.entries().get("desert-zephyr-feather-jgpayvtd:valtatro");
    }

    /**
     * Each player gets a new stack, so a slam flag written into one stack's components cannot
     * reach another player; cooldowns are per player anyway, as each player owns its own cooldown
     * map.
     */
    static class_1657 holder(class_1937 world, double y) {
        class_1657 player = new class_1657(world, 0.5, y, 0.5);
        player.mainHand = new class_1799(feather);
        return player;
    }

    static class_1269 use(class_1937 world, class_1657 player) {
        // Always the main hand, which is why the off-hand and inventory holders in the levitation
        // test are built by hand.
        return player.mainHand.method_7909().method_7836(world, player, class_1268.field_5808);
    }

    static boolean armed(class_1657 player) {
        // Throws if the stack was never given the component, because the chained call then runs on
        // null, so it is read only after a successful use.
        return player.mainHand.method_58694(class_9334.field_49628).method_57461().method_10577("zephyr_slam").get();
    }

    /**
     * Proves the cooldown lasts exactly the given ticks. The cooldown map subtracts one per player
     * tick and drops entries at zero, so with 40 the loop makes 39 ticks, leaving 1, and the 40th
     * tick clears it.
     */
    static void assertCooldown(class_1657 player, int ticks) {
        for (int i = 1; i < ticks; i++) {
            player.method_5773();
        }
        assertTrue(player.method_7357().method_7904(player.mainHand));
        player.method_5773();
        assertFalse(player.method_7357().method_7904(player.mainHand));
    }

    static class_2248 block(class_1937 world, int x, int y, int z) {
        // Positions that were never set read as air.
        return world.method_8320(new class_2338(x, y, z)).block;
    }

    @Test
    void mainEntrypointRegistersTheFeatherAndListsItInTheFunctionalTab() {
        assertEquals(1, feather.settings.maxCount);
        // A fresh collector, so only what this one invocation adds is counted.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Calls the listeners that loadMod registered for the functional tab key.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        assertEquals(1, entries.stacks.size());
        assertSame(feather, entries.stacks.get(0).method_7909());
    }

    @Test
    void tooltipWordsComeFromTheLanguageFileAndEndWithTheClientLine() {
        // Context and player may be null; the lambda answers the tooltip type's single question
        // with false, giving the basic view. The stub builds the name line, then the item's own
        // lines, then the callback lines.
        List<class_2561> basic = new class_1799(feather).method_7950(null, null, () -> false);
        assertEquals(6, basic.size());
        // The first five lines, the name line among them, must not read as a raw item. translation
        // key.
        basic.subList(0, 5).forEach(line -> assertFalse(line.getString().startsWith("item."), line.getString()));
        // Cast to reach the formatting list that the client line carries.
        class_5250 last = (class_5250) basic.get(5);
        assertTrue(last.getString().startsWith("\u00bb Hold"));
        assertEquals(List.of(class_124.field_1056, class_124.field_1065), last.formatting);
        // The advanced view adds two lines to the six.
        assertEquals(8, new class_1799(feather).method_7950(null, null, () -> true).size());

        // A plain item needs a registry key, because the stub tooltip builds its name line from
        // it; its single line shows that the mod adds nothing to other items.
        class_1792 stick = new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", "stick"))));
        assertEquals(1, new class_1799(stick).method_7950(null, null, () -> false).size());
    }

    @Test
    void holdingInEitherHandLevitatesAndStopsFallDamageUnlessArmed() {
        class_3218 world = new class_3218();
        class_1657 main = holder(world, 70);
        class_1657 off = new class_1657(world, 0.5, 70, 0.5);
        off.offHand = new class_1799(feather);
        class_1657 pocket = new class_1657(world, 0.5, 70, 0.5);
        pocket.inventory.add(new class_1799(feather));
        // Fall distance is set before the tick, so the test can see whether holding the feather
        // resets it.
        for (class_1657 player : List.of(main, off, pocket)) {
            player.field_6017 = 3;
            player.method_5773();
        }
        assertEquals(40, main.effects.get(LEVITATION).duration);
        assertEquals(40, off.effects.get(LEVITATION).duration);
        assertEquals(0, main.field_6017 + off.field_6017);
        // A feather that is only in the inventory is ticked with no slot and changes nothing.
        assertTrue(pocket.effects.isEmpty());
        assertEquals(3, pocket.field_6017);

        // Once the slam is armed, the next held tick must not grant levitation again.
        use(world, main);
        main.method_5773();
        assertFalse(main.effects.containsKey(LEVITATION));
    }

    @Test
    void rightClickArmsTheSlamAndCoolsDownOnTheServerOnly() {
        class_3218 world = new class_3218();
        class_1657 player = holder(world, 70);
        // One tick first, so levitation is on and the use below has something to remove.
        player.method_5773();
        assertSame(class_1269.field_5812, use(world, player));
        assertTrue(armed(player));
        assertFalse(player.effects.containsKey(LEVITATION));
        // Velocity starts at zero, so -2 is exactly the downward push that use gives.
        assertEquals(-2, player.velocity.y);
        assertCooldown(player, 40);

        class_1657 waiting = holder(world, 70);
        // A cooldown set directly makes use return FAIL without writing the component.
        waiting.method_7357().method_62835(waiting.mainHand, 10);
        assertSame(class_1269.field_5814, use(world, waiting));
        assertNull(waiting.mainHand.method_58694(class_9334.field_49628));

        // A world with isClient true; the stub player also skips stack ticks here, as this is not
        // a server world.
        class_1657 client = holder(new class_1937(true), 70);
        assertSame(class_1269.field_5812, use(client.world, client));
        assertFalse(client.method_7357().method_7904(client.mainHand));
    }

    @Test
    void sneakRightClickDesertifiesTheAreaOnTheServerOnly() {
        // Plants become dead bushes (the first five), grass and dirt sand, stone sandstone, the rest air.
        class_2248[] blocks = {new class_2248("poppy", class_3481.field_20339), field_10479, field_10214, field_10112, field_10313, field_10219, field_10566,
            field_10340, field_10382, new class_2248("log", class_3481.field_15475), new class_2248("planks", class_3481.field_15471), new class_2248("leaves", class_3481.field_15503)};
        class_3218 world = new class_3218();
        // Java's (-i) % 2 is 0 or -1, so the twelve blocks fill x 0 to 3, y 63 to 65 and z 0 or
        // -1; for example, i 9 lands at (1, 65, -1).
        for (int i = 0; i < blocks.length; i++) {
            set(world, i % 4, 63 + i / 4, -i % 2, blocks[i]);
        }
        // Grass just beyond the filled area: six out along x, four out on both x and z, one row
        // below and two rows above the filled rows; all of it must survive.
        int[][] outside = {{6, 64, 0}, {4, 64, 4}, {0, 62, 0}, {0, 67, 0}};
        for (int[] pos : outside) {
            set(world, pos[0], pos[1], pos[2], field_10219);
        }
        class_1657 player = holder(world, 64);
        player.sneaking = true;
        assertSame(class_1269.field_5812, use(world, player));
        for (int i = 0; i < blocks.length; i++) {
            assertSame(i < 5 ? field_10428 : i < 7 ? field_10102 : i < 8 ? field_9979 : field_10124, block(world, i % 4, 63 + i / 4, -i % 2), blocks[i].name);
        }
        for (int[] pos : outside) {
            assertSame(field_10219, block(world, pos[0], pos[1], pos[2]));
        }
        // Sneak use sets a 100-tick cooldown, against 40 for arming the slam.
        assertCooldown(player, 100);

        class_1657 client = holder(new class_1937(true), 64);
        set(client.world, 0, 63, 0, field_10219);
        client.sneaking = true;
        use(client.world, client);
        // Sneak use on a client leaves the blocks as they were.
        assertSame(field_10219, block(client.world, 0, 63, 0));
    }

    @Test
    void slamOnLandingHurtsWithFalloffAndTurnsTheGroundToSand() {
        class_3218 world = new class_3218();
        for (int x = -5; x <= 5; x++) {
            set(world, x, 63, 0, field_10219);
        }
        set(world, 0, 63, 1, field_10340);
        set(world, 1, 64, 0, field_10479);
        class_1657 player = holder(world, 74);
        class_1309 near = new class_1309(world, 2, 64, 0.5);
        class_1309 far = new class_1309(world, 4.5, 64, 0.5);
        class_1309 edge = new class_1309(world, 5.9, 64, 0.5);
        use(world, player);
        // The loop steps through 71.5, 69, 66.5 and 64, all exact in binary, so y == 64 is met and
        // the fourth tick is the landing after a 10-block fall from 74.
        for (double y = 71.5; y >= 64; y -= 2.5) {
            player.y = y;
            player.onGround = y == 64;
            player.method_5773();
        }
        // A fall of 10: radius 5.5, base damage 10, sand radius 4.
        assertEquals(20 - 10 * (1 - 2.25 / 30.25), near.health, 1e-4);
        // Distances are horizontal from x 0.5: near's 1.5 squared is 2.25, a loss of about 9.26;
        // far's 4 squared is 16, a loss of about 4.71.
        assertEquals(20 - 10 * (1 - 16 / 30.25), far.health, 1e-4);
        // Health starts at 20 and damage only lowers it, so a sum of 40 means that neither the mob
        // 5.4 blocks away nor the player was hurt.
        assertEquals(40, edge.health + player.health);
        assertSame(field_10102, block(world, -4, 63, 0));
        // x 5 lies inside the ground row but outside the sand radius, so it stays grass.
        assertSame(field_10219, block(world, 5, 63, 0));
        assertSame(field_9979, block(world, 0, 63, 1));
        assertSame(field_10428, block(world, 1, 64, 0));
        assertFalse(armed(player));
    }

    @Test
    void slamGoesOffOnAClimbableOrInWaterButNotAfterAShortDropOrAClimbBack() {
        // Landing climbing, in water, on the ground after 2.5 blocks, and after 1 down, 1 up and 1 down.
        double[][] paths = {{67, 64}, {67, 64}, {66.5, 64}, {65, 64, 65, 64}};
        // Each case gets a fresh world and player, so one landing's sand or cooldown cannot affect
        // the next.
        for (int landing = 0; landing < 4; landing++) {
            class_3218 world = new class_3218();
            set(world, 0, 63, 0, field_10219);
            double[] path = paths[landing];
            class_1657 player = holder(world, path[0]);
            class_1309 mob = new class_1309(world, 1.5, 64, 0.5);
            use(world, player);
            for (int i = 1; i < path.length; i++) {
                player.y = path[i];
                boolean landed = i == path.length - 1;
                // The climbing, water and ground flags are set only on the last step, so every
                // earlier step counts as mid-air.
                player.climbing = landed && landing == 0;
                player.touchingWater = landed && landing == 1;
                player.onGround = landed && landing > 1;
                player.method_5773();
            }
            boolean slam = landing < 2;
            assertEquals(slam, mob.health < 20, "landing " + landing);
            assertSame(slam ? field_10102 : field_10219, block(world, 0, 63, 0));
            // Every case clears the armed flag, whether it slammed or not.
            assertFalse(armed(player));
        }
    }
}
