/*
 * A goal that walks a mob toward the brightest nearby spot when it stands in dim light.
 * method_6264 runs the checks and picks targetPos with a sparse block scan. method_6269 starts
 * navigation to the centre of that block at attractSpeed. method_6266 keeps the goal running until
 * navigation reports method_6357, targetPos is null or a live target exists. targetPos is set only
 * in method_6264.
 */
package com.example.ai;

import com.example.config.ModConfig;

import java.util.EnumSet;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1944;
import net.minecraft.class_2338;

public class AttractToLightGoal extends class_1352 {
    protected final class_1314 mob;
    protected class_2338 targetPos;

    public AttractToLightGoal(class_1314 mob) {
        this.mob = mob;
        // Declares a single class_4134 flag, where the flee goal declares two.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_37908().method_8608()) {
            return false;
        }
        // A non-null target for which method_5805 is true blocks this goal, both at start and
        // while it runs.
        if (mob.method_5968() != null && mob.method_5968().method_5805()) {
            return false;
        }

        ModConfig config = ModConfig.get();

        // Spider types only seek light at night when the config says so
        if ((mob.method_5864() == class_1299.field_6079 || mob.method_5864() == class_1299.field_6084) && config.spiderNightOnly) {
            if (!isNightTime()) {
                return false;
            }
        }

        class_2338 mobPos = mob.method_24515();
        int currentLight = mob.method_37908().method_8314(class_1944.field_9282, mobPos);

        // At light 12 or more the goal never starts.
        if (currentLight >= 12) {
            return false;
        }

        // Find the brightest spot nearby (like torch, lava, glowstone)
        class_2338 bestLightPos = findBrightestBlockNearby(mobPos, config.searchRadius);
        if (bestLightPos == null) {
            return false;
        }

        this.targetPos = bestLightPos;
        return true;
    }

    @Override
    public boolean method_6266() {
        if (mob.method_5968() != null && mob.method_5968().method_5805()) {
            return false;
        }
        return !mob.method_5942().method_6357() && targetPos != null;
    }

    @Override
    public void method_6269() {
        if (targetPos != null) {
            double speed = ModConfig.get().attractSpeed;
            // The +0.5 on x and z aims at the block's centre, while y stays at the block's base.
            mob.method_5942().method_6337(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, speed);
        }
    }

    private boolean isNightTime() {
        return mob.method_37908().method_8594() >= 4;
    }

    /**
     * Samples x and z in steps of 2 and every y from -2 to 2. Radius 16 gives 17*5*17 = 1445
     * samples. A spot must be strictly brighter than the centre and at least 6; on ties the first
     * found wins. Example: centre 3, spots of 7 and 9 give 9. If nothing beats the centre, the
     * method returns null.
     */
    private class_2338 findBrightestBlockNearby(class_2338 center, int radius) {
        class_2338 bestPos = null;
        int maxLight = mob.method_37908().method_8314(class_1944.field_9282, center);

        for (int x = -radius; x <= radius; x += 2) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -radius; z <= radius; z += 2) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    int lightLevel = mob.method_37908().method_8314(class_1944.field_9282, checkPos);
                    if (lightLevel > maxLight && lightLevel >= 6) {
                        maxLight = lightLevel;
                        bestPos = checkPos;
                    }
                }
            }
        }
        return bestPos;
    }
}
