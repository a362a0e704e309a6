/*
 * Replaces the hitbox drawing of class_898 so that each class_1657 entity's box takes the
 * diplomacy color of its bracketed town tag. It reuses the same static CivitasUtils helpers that
 * fill playerColors.
 */
package com.example.civitasutils.mixin;

import com.example.civitasutils.CivitasUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_898.class)
public class EntityRendererMixin {

    @Inject(at = @At("HEAD"), method = "renderHitbox", cancellable = true)
    private static void renderHitbox(class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta, CallbackInfo ci) {
        // Cancelling at HEAD skips the original body for every entity, so entities that are not
        // class_1657 get no box at all.
        ci.cancel();
        if (entity instanceof class_1657 player) {
            class_238 box = entity.method_5829().method_989(-entity.method_23317(), -entity.method_23318(), -entity.method_23321()).method_1014(0.01);
            String town = CivitasUtils.extractTown(player.method_5476().getString());
            float[] color = CivitasUtils.determineColor(town);
            // determineColor always returns one of the four-element RGBA constants, so indexes 0
            // to 3 are in range.
            class_761.method_22982(matrices, vertices, box, color[0], color[1], color[2], color[3]);
        }
    }
}
