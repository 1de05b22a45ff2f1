package valtatro.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Slam state lives in the stack's custom data under the zephyr_* keys, so each stack keeps its own
 * armed flag, tracked fall and last Y.
 */
public class DesertZephyrFeatherItem extends class_1792 {

    public DesertZephyrFeatherItem(class_1792.class_1793 settings) {
        super(settings);
    }
    @Override
    public boolean method_7886(class_1799 stack) {
        // Always true, for every stack of this item.
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        super.method_7888(stack, world, entity, slot);

        if (entity instanceof class_1657 player) {
            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();
            // A feather stored elsewhere in the inventory still runs this method, but holding
            // effects need it in one of the two hands.
            boolean mainIsThis = mainHand.method_7909() == this;
            boolean offIsThis = offHand.method_7909() == this;

            boolean mainArmed = mainIsThis && getSlamArmed(mainHand);
            boolean offArmed = offIsThis && getSlamArmed(offHand);
            boolean slamActive = mainArmed || offArmed;

            // Zero vanilla fall distance while holding the feather to avoid fall damage
            if (mainIsThis || offIsThis) {
                // Resetting every tick means the vanilla fall distance stays near zero while held;
                // the slam therefore depends on the manual tracking below.
                player.field_6017 = 0.0;
            }

            // Track falling distance manually while slam is armed
            if (slamActive) {
                // When both hands are armed the main hand wins, here and in the landing code, so
                // only one stack accumulates fall.
                class_1799 active = mainArmed ? mainHand : offHand;
                if (!getSlamTracking(active)) {
                    setSlamTracking(active, true);
                    // The first armed tick only records the start height; fall counts from the
                    // next tick on.
                    setLastY(active, player.method_23318());
                    setTrackedFall(active, 0.0);
                } else {
                    double lastY = getLastY(active);
                    // Only downward motion is added, so rising in between is ignored and the
                    // tracked fall never shrinks.
                    double dy = lastY - player.method_23318();
                    if (dy > 0) {
                        setTrackedFall(active, getTrackedFall(active) + dy);
                    }
                    setLastY(active, player.method_23318());
                }
            }

            // If the player has armed a slam and has now landed, detonate
            if (slamActive && (player.method_24828() || player.method_6101() || player.method_5799())) {
                // Use the stack that initiated the slam
                class_1799 active = mainArmed ? mainHand : offHand;
                // Takes the larger of the vanilla and tracked values, because the vanilla one is
                // reset to 0 each tick while held.
                float fall = (float) Math.max(player.field_6017, getTrackedFall(active));
                // Only falls higher than 2.5 blocks trigger the slam
                if (fall > 2.5f) {
                    // Radius grows with the fall height, capped at 6 blocks
                    double radius = Math.min(6.0, 1.5 + fall * 0.4);

                    // Damage-over-falloff: entities closer to the impact take more damage
                    class_238 box = new class_238(player.method_23317() - radius, player.method_23318() - 0.5, player.method_23321() - radius,
                            player.method_23317() + radius, player.method_23318() + 1.5, player.method_23321() + radius);
                    // Only living entities other than the player; the box spans 0.5 below to 1.5
                    // above the player's feet.
                    List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player && e.method_5805());
                    for (class_1309 e : targets) {
                        double distSq = e.method_19538().method_1025(player.method_19538());
                        // Falloff is 1 at the centre and 0 at the radius. The box corners lie
                        // beyond the radius, so targets there get 0.
                        double falloff = 1.0 - Math.min(1.0, distSq / (radius * radius));
                        // Example: a fall of 6 gives (6 - 2) * 1.25 = 5; the value is never below
                        // 1.
                        float baseDamage = (float) Math.max(1.0, (fall - 2.0f) * 1.25f);
                        float damage = (float) (baseDamage * falloff);
                        // Hits under 0.5 are dropped, which also skips targets near the edge of
                        // the radius.
                        if (damage > 0.5f) {
                            e.method_64397(world, world.method_48963().method_48802(player), damage);
                        }
                    }

                    // Convert surrounding blocks for a brief area and add ambient cues
                    int sandRadius = (int) Math.ceil(Math.min(5.0, 1.0 + fall * 0.25));
                    // Example: a fall of 6 gives ceil(1 + 1.5) = 3; the value is capped at 5.
                    createSandyArea(world, player.method_24515(), sandRadius);
                    world.method_65096(class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(), 30, 1.2, 0.2, 1.2, 0.01);
                    world.method_8396(null, player.method_24515(), class_3417.field_15144, class_3419.field_15245, 0.9f, 0.8f);
                }
                // Clear armed flag and stop tracking on whichever hand had it
                if (mainArmed) setSlamArmed(mainHand, false);
                // The armed flag is cleared even when the fall was 2.5 or less, so a short drop
                // uses up the slam without an effect.
                if (offArmed) setSlamArmed(offHand, false);

                // Clear any tracking data on the active stack
                // Tracking is reset only on the stack chosen as active; a second armed stack
                // in the other hand keeps its tracking values.
                setSlamTracking(active, false);
                setTrackedFall(active, 0.0);
                setLastY(active, 0.0);
                // Zero vanilla fallDistance so vanilla doesn't apply fall damage again
                player.field_6017 = 0.0;
            }

            // While the feather is held (one hand is enough) keep the player safe and give levitation
            // BUT don't reapply the levitation effect while a slam is armed/in flight so it doesn't rocket the player.
            if ((mainIsThis || offIsThis) && !slamActive) {
                // Apply a short-duration levitation effect to keep the player in the air while holding the feather.
                player.method_6092(new class_1293(class_1294.field_5902, 40, 0, false, false, true));
            }
        }
    }

    /**
     * Sneaking desertifies; otherwise the click arms a slam. Each branch has its own cooldown.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // While the cooldown runs, the click fails and neither branch runs.
        if (user.method_7357().method_7904(stack)) {
            return class_1269.field_5814;
        }
        // Block changes, particles and the cooldown happen only on the server, but both sides
        // return success.
        if (user.method_5715()) {
            // Desertify effect
            if (!world.field_9236) {
                // The cast holds because field_9236 is false, which makes this the server world.
                class_3218 sw = (class_3218) world;
                desertifyArea(sw, user.method_24515(), 5);
                sw.method_65096(class_2398.field_11204, user.method_23317(), user.method_23318(), user.method_23321(), 50, 2.0, 0.3, 2.0, 0.02);
                sw.method_8396(null, user.method_24515(), class_3417.field_15144, class_3419.field_15245, 1.0f, 0.7f);
                // Longer cooldown
                user.method_7357().method_62835(stack, 100);
            }
            // No arming happens while sneaking.
            return class_1269.field_5812;
        }
        // Right-click arms the slam: remove levitation and prepare for slamming
        setSlamArmed(stack, true);
        // Arming resets tracking here, so the fall is measured from the height at the click.
        setSlamTracking(stack, true);
        setLastY(stack, user.method_23318());
        setTrackedFall(stack, 0.0);
        // Immediately remove levitation effect so player falls
        user.method_6016(class_1294.field_5902);
        // Apply a strong downward velocity to force the player to fall where they stand
        user.method_5762(0, -2.0, 0);
        // The arming state and the velocity push run on both sides; only the cooldown is
        // server-side.
        if (!world.field_9236) {
            // Short cooldown to prevent spamming the arming action
            user.method_7357().method_62835(stack, 40);
        }
        return class_1269.field_5812;
    }
    /**
     * A missing custom data component means not armed; the same default holds for the other
     * getters.
     */
    private static boolean getSlamArmed(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent == null) {
            return false;
        }
        class_2487 tag = nbtComponent.method_57461();
        return tag.method_10577("zephyr_slam").orElse(false);
    }

    private static void setSlamArmed(class_1799 stack, boolean armed) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        // Writes into the existing tag when there is one, so the other zephyr_* keys are kept.
        class_2487 tag = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
        tag.method_10556("zephyr_slam", armed);
        // The tag is stored back as a new component so the stack records the change.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    // Tracking falling data stored in the item's custom data so other methods can access it
    private static boolean getSlamTracking(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent == null) return false;
        return nbtComponent.method_57461().method_10577("zephyr_slam_tracking").orElse(false);
    }

    private static void setSlamTracking(class_1799 stack, boolean tracking) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        class_2487 tag = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
        tag.method_10556("zephyr_slam_tracking", tracking);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    private static double getTrackedFall(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent == null) return 0.0;
        return nbtComponent.method_57461().method_10574("zephyr_tracked_fall").orElse(0.0);
    }

    private static void setTrackedFall(class_1799 stack, double trackedFall) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        class_2487 tag = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
        tag.method_10549("zephyr_tracked_fall", trackedFall);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    private static double getLastY(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent == null) return 0.0;
        return nbtComponent.method_57461().method_10574("zephyr_last_y").orElse(0.0);
    }

    private static void setLastY(class_1799 stack, double lastY) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        class_2487 tag = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
        tag.method_10549("zephyr_last_y", lastY);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    // Convert the surface blocks around the impact point; small plants on top of them are replaced too.
    // Original blocks are not restored.
    private static void createSandyArea(class_3218 world, class_2338 center, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Circular footprint in the layer below the player's feet; radius 3 covers the 29
                // columns with dx² + dz² ≤ 9.
                if (dx * dx + dz * dz <= radius * radius) {
                    class_2338 ground = center.method_10069(dx, -1, dz);
                    class_2680 state = world.method_8320(ground);
                    if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566)) {
                        world.method_8652(ground, class_2246.field_10102.method_9564(), 3);
                    } else if (state.method_27852(class_2246.field_10340)) {
                        world.method_8652(ground, class_2246.field_9979.method_9564(), 3);
                    }
                    // Replace small plants immediately above the ground to simulate quick drying
                    class_2338 above = ground.method_10084();
                    class_2680 sAbove = world.method_8320(above);
                    // Checked for every column, whether or not the ground block below was
                    // converted.
                    if (sAbove.method_26164(class_3481.field_20339) || sAbove.method_27852(class_2246.field_10479) || sAbove.method_27852(class_2246.field_10214) || sAbove.method_27852(class_2246.field_10112) || sAbove.method_27852(class_2246.field_10313)) {
                        world.method_8652(above, class_2246.field_10428.method_9564(), 3);
                    }
                }
            }
        }
    }

    /**
     * Same circular footprint as createSandyArea, but the loop covers four layers, from one below
     * the feet to two above.
     */
    private static void desertifyArea(class_3218 world, class_2338 center, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -1; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (dx * dx + dz * dz <= radius * radius) {
                        class_2338 pos = center.method_10069(dx, dy, dz);
                        class_2680 st = world.method_8320(pos);
                        // The order matters: a block matching more than one rule gets only the
                        // first matching replacement.
                        if (st.method_26164(class_3481.field_20339) || st.method_27852(class_2246.field_10479) || st.method_27852(class_2246.field_10214) || st.method_27852(class_2246.field_10112) || st.method_27852(class_2246.field_10313)) {
                            world.method_8652(pos, class_2246.field_10428.method_9564(), 3);
                        } else if (st.method_27852(class_2246.field_10219) || st.method_27852(class_2246.field_10566)) {
                            world.method_8652(pos, class_2246.field_10102.method_9564(), 3);
                        } else if (st.method_27852(class_2246.field_10340)) {
                            world.method_8652(pos, class_2246.field_9979.method_9564(), 3);
                        } else if (st.method_27852(class_2246.field_10382)) {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        } else if (st.method_26164(class_3481.field_15475) || st.method_26164(class_3481.field_15471) || st.method_26164(class_3481.field_15503)) {
                            // Clear blocks in these tags from the area
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        }
                    }
                }
            }
        }
    }

    // Tooltip lines from language keys, plus extra lines in advanced mode
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.desert-zephyr-feather-jgpayvtd.valtatro.tooltip1").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.desert-zephyr-feather-jgpayvtd.valtatro.tooltip2").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.desert-zephyr-feather-jgpayvtd.valtatro.tooltip.detail1").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.desert-zephyr-feather-jgpayvtd.valtatro.tooltip.detail2").method_27692(class_124.field_1063));
        // Extra lines appear only in advanced tooltip mode.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Ancient desert magic flows through this feather").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Levitation: Continuous while held").method_27692(class_124.field_1078));
        }
    }
}
