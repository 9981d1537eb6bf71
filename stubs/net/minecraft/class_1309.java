// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	protected class_1799 mainHand = new class_1799(null);
	public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
	public boolean baby;

	public class_1309(class_1299 type, class_1937 world) { super(type, world); }

	public class_1799 method_6047() { return mainHand; }
	public class_1799 method_6079() { return new class_1799(null); }
	public boolean method_6109() { return baby; }

	/**
	 * Always overwrites; Minecraft merges with an existing effect.
	 */
	public boolean method_6092(class_1293 effect) {
		effects.put(effect.effect(), effect);
		return true;
	}
}
