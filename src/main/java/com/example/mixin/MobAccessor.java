/*
 * Mixin accessor that exposes class_1308's goalSelector field as a class_1355 through a getter.
 */
package com.example.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobAccessor {
    @Accessor("goalSelector")
    class_1355 getGoalSelector();
}
