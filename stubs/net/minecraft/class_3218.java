// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 {
	public final List<String> particles = new ArrayList<>();

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.handlers.forEach(h -> h.onLoad(entity, this));
		return true;
	}

	public void method_18765(BooleanSupplier shouldKeepTicking) {
		for (class_1297 entity : List.copyOf(entities)) {
			if (entity instanceof class_1308 mob) mob.tick();
		}
	}

	/**
	 * Only records the call; Minecraft sends to nearby players and returns how many received it.
	 */
	public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(particle + " x" + count);
		return count;
	}
}
