/*
 * A goal that drives a mob away from light. method_6264 gathers three triggers: a living player
 * within range holding a light item in either hand, a dropped light item, and, if enabled, fire or
 * lava-type blocks within 4. It adds the light level at the mob's own block and starts only when
 * something triggers and an escape point exists. method_6269 clears the target, applies optional
 * effects and navigates to targetVec. method_6268 recomputes the point every 6th tick, and
 * method_6266 keeps running while any trigger remains. findVectorAwayEscapePos is shared by start
 * and tick.
 */
package com.example.ai;

import com.example.config.ModConfig;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5532;
import net.minecraft.class_7923;

public class FleeFromLightGoal extends class_1352 {
    protected final class_1314 mob;
    protected class_243 targetVec;
    private int tickCounter = 0;

    public FleeFromLightGoal(class_1314 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_37908().method_8608()) {
            return false;
        }

        ModConfig config = ModConfig.get();
        class_2338 currentPos = mob.method_24515();

        class_1657 lightHoldingPlayer = findNearbyPlayerHoldingLight(config.fleeHeldLightRadius);
        class_1542 droppedLightItem = findNearbyDroppedLightItem(config.fleeDroppedItemRadius);
        class_2338 fireLavaPos = config.fleeFromFireAndLava ? findNearbyFireOrLava(currentPos, 4) : null;

        int currentLight = mob.method_37908().method_8314(class_1944.field_9282, currentPos);
        // Starts if light exceeds fleeLightThreshold or any trigger is present. With threshold 7
        // and no triggers, light 7 does not start the goal, but light 8 does.
        if (currentLight <= config.fleeLightThreshold && lightHoldingPlayer == null && droppedLightItem == null && fireLavaPos == null) {
            return false;
        }

        class_243 safePos = findVectorAwayEscapePos(currentPos, lightHoldingPlayer, droppedLightItem, fireLavaPos);
        if (safePos == null) {
            return false;
        }

        this.targetVec = safePos;
        return true;
    }

    @Override
    public boolean method_6266() {
        // Navigation reporting method_6357 ends the goal before any light check.
        if (mob.method_5942().method_6357()) {
            return false;
        }

        ModConfig config = ModConfig.get();
        class_1657 lightHoldingPlayer = findNearbyPlayerHoldingLight(config.fleeHeldLightRadius);
        if (lightHoldingPlayer != null) {
            return true;
        }

        class_1542 droppedLightItem = findNearbyDroppedLightItem(config.fleeDroppedItemRadius);
        if (droppedLightItem != null) {
            return true;
        }

        if (config.fleeFromFireAndLava && findNearbyFireOrLava(mob.method_24515(), 4) != null) {
            return true;
        }

        class_2338 currentPos = mob.method_24515();
        // The stop level sits 2 below the start level. With threshold 7 the goal starts above 7
        // but keeps running while light is 6 or more.
        return mob.method_37908().method_8314(class_1944.field_9282, currentPos) > config.fleeLightThreshold - 2;
    }

    @Override
    public void method_6269() {
        // Clear attack targets
        mob.method_5980(null);

        ModConfig config = ModConfig.get();
        double speed = config.fleeSpeed;
        
        // Speed adjustments for baby mobs
        if (mob.method_6109()) {
            speed = Math.min(config.fleeSpeed, 1.0);
        } else if (config.enablePanicSpeedBoost) {
            // Apply a short panic speed boost effect
            mob.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false, true));
        }

        // Panic particle effects
        if (config.enablePanicParticles && mob.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11251, mob.method_23317(), mob.method_23318() + mob.method_5751(), mob.method_23321(), 5, 0.2, 0.2, 0.2, 0.05);
            serverLevel.method_14199(class_2398.field_11231, mob.method_23317(), mob.method_23318() + mob.method_5751() + 0.2, mob.method_23321(), 1, 0.1, 0.1, 0.1, 0.0);
        }

        if (targetVec != null) {
            mob.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
        }
    }

    @Override
    public void method_6268() {
        // tickCounter is never reset, so it carries over between runs. If a run stopped at count
        // 10, the next run recomputes after 2 ticks, not 6.
        tickCounter++;
        // Re-calculate path every 6 ticks to keep up with moving lights
        if (tickCounter % 6 == 0) {
            ModConfig config = ModConfig.get();
            class_2338 currentPos = mob.method_24515();
            class_1657 lightHoldingPlayer = findNearbyPlayerHoldingLight(config.fleeHeldLightRadius);
            class_1542 droppedLightItem = findNearbyDroppedLightItem(config.fleeDroppedItemRadius);
            class_2338 fireLavaPos = config.fleeFromFireAndLava ? findNearbyFireOrLava(currentPos, 4) : null;

            class_243 newSafePos = findVectorAwayEscapePos(currentPos, lightHoldingPlayer, droppedLightItem, fireLavaPos);
            if (newSafePos != null) {
                targetVec = newSafePos;
                // The same speed cap as in method_6269 applies here, but the effect is not
                // reapplied.
                double speed = mob.method_6109() ? Math.min(config.fleeSpeed, 1.0) : config.fleeSpeed;
                mob.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
            }
        }
    }

    /**
     * Picks one source to flee from, in order: player, dropped item, fire or lava, then the
     * brightest block within 4, and finally the mob's own block.
     */
    private class_243 findVectorAwayEscapePos(class_2338 center, class_1657 lightHoldingPlayer, class_1542 droppedLightItem, class_2338 fireLavaPos) {
        ModConfig config = ModConfig.get();
        class_243 lightSourceVec;
        if (lightHoldingPlayer != null) {
            lightSourceVec = lightHoldingPlayer.method_19538();
        } else if (droppedLightItem != null) {
            lightSourceVec = droppedLightItem.method_19538();
        } else if (fireLavaPos != null) {
            lightSourceVec = class_243.method_24955(fireLavaPos);
        } else {
            // Use the brightest nearby block (like torches) as the light source
            lightSourceVec = findBrightestBlockPosNearby(center, 4);
            if (lightSourceVec == null) {
                lightSourceVec = class_243.method_24955(center);
            }
        }

        // The first candidate from method_31511(mob, 10, 4, source) is accepted only if its light
        // is at or below fleeLightThreshold. Otherwise up to 5 more tries are made with 8 and 3.
        class_243 candidatePos = class_5532.method_31511(mob, 10, 4, lightSourceVec);
        if (candidatePos != null) {
            class_2338 checkPos = class_2338.method_49638(candidatePos);
            int lightAtCandidate = mob.method_37908().method_8314(class_1944.field_9282, checkPos);
            if (lightAtCandidate <= config.fleeLightThreshold) {
                return candidatePos;
            }
        }

        // Retry with a shorter range to find a dark enough spot
        for (int attempts = 0; attempts < 5; attempts++) {
            class_243 altCandidate = class_5532.method_31511(mob, 8, 3, lightSourceVec);
            if (altCandidate != null) {
                class_2338 checkPos = class_2338.method_49638(altCandidate);
                int lightAtCandidate = mob.method_37908().method_8314(class_1944.field_9282, checkPos);
                if (lightAtCandidate <= config.fleeLightThreshold) {
                    return altCandidate;
                }
            }
        }

        // When every try fails, the first candidate is returned even if it is lit, or null if it
        // was null, which stops method_6264 from starting.
        return candidatePos;
    }

    /**
     * maxLight starts at 0, so only a lit sample is chosen. If every sample is 0, the method
     * returns null and the caller falls back to the mob's own block.
     */
    private class_243 findBrightestBlockPosNearby(class_2338 center, int radius) {
        class_2338 maxPos = null;
        int maxLight = 0;
        for (int x = -radius; x <= radius; x += 2) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -radius; z <= radius; z += 2) {
                    class_2338 pos = center.method_10069(x, y, z);
                    int light = mob.method_37908().method_8314(class_1944.field_9282, pos);
                    if (light > maxLight) {
                        maxLight = light;
                        maxPos = pos;
                    }
                }
            }
        }
        return maxPos != null ? class_243.method_24955(maxPos) : null;
    }

    /**
     * Returns the first match in scan order, not the nearest. With radius 4, x and z take -4, -2,
     * 0, 2 and 4, giving 5*3*5 = 75 samples. Blocks at odd x or z offsets are never checked.
     */
    private class_2338 findNearbyFireOrLava(class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x += 2) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -radius; z <= radius; z += 2) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    class_2680 state = mob.method_37908().method_8320(checkPos);
                    if (state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089) || state.method_27852(class_2246.field_10164)) {
                        return checkPos;
                    }
                }
            }
        }
        return null;
    }

    private class_1657 findNearbyPlayerHoldingLight(double radius) {
        // The search box is the mob's bounding box grown by radius. The first living match in list
        // order is returned, not the nearest.
        List<class_1657> nearbyPlayers = mob.method_37908().method_18467(class_1657.class, mob.method_5829().method_1014(radius));
        for (class_1657 player : nearbyPlayers) {
            if (player.method_5805() && (isLightItem(player.method_6047()) || isLightItem(player.method_6079()))) {
                return player;
            }
        }
        return null;
    }

    private class_1542 findNearbyDroppedLightItem(double radius) {
        List<class_1542> droppedItems = mob.method_37908().method_18467(class_1542.class, mob.method_5829().method_1014(radius));
        for (class_1542 itemEntity : droppedItems) {
            if (itemEntity.method_5805() && isLightItem(itemEntity.method_6983())) {
                return itemEntity;
            }
        }
        return null;
    }

    /**
     * A null stack or one for which method_7960 is true never counts. Otherwise the full
     * namespaced item id must appear exactly in lightItemIds, so an entry without a namespace does
     * not match, unlike the mob lists.
     */
    public static boolean isLightItem(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        return ModConfig.get().lightItemIds.contains(itemId);
    }
}
