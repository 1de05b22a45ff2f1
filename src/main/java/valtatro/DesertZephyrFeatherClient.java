/*
 * Client-only: registers a tooltip callback that appends one styled line describing the feather's
 * controls to any stack of the registered item.
 */
package valtatro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class DesertZephyrFeatherClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-side tooltip
        ItemTooltipCallback.EVENT.register((stack, context, tooltipType, lines) -> {
            // Compares against the static field set in the common initializer, so the callback
            // relies on that initialization having run.
            if (stack.method_31574(DesertZephyrFeather.DesertZephyrFeather_ITEM)) {
                lines.add(class_2561.method_43470("\u00bb Hold: Levitate & no fall damage \u2022 Right-click: Slam \u2022 Sneak+Right-click: Desertify \u00ab")
                        .method_27695(new class_124[]{class_124.field_1056, class_124.field_1065}));
            }
        });
    }
}
