// Stand-in for Minecraft's World: block light falls by one a block from its source.
package net.minecraft;

import java.util.*;

public class class_1937 {
	private static final class_2680 AIR = new class_2248(0).method_9564();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public int darkness;

	public boolean method_8608() { return false; }
	public int method_8594() { return darkness; }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }

	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		return true;
	}

	/**
	 * The light type is ignored and walls never block light; Minecraft spreads light around opaque
	 * blocks and keeps sky light separate.
	 */
	public int method_8314(class_1944 type, class_2338 pos) {
		int light = 0;
		for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
			class_2338 at = block.getKey();
			int distance = Math.abs(at.method_10263() - pos.method_10263()) + Math.abs(at.method_10264() - pos.method_10264()) + Math.abs(at.method_10260() - pos.method_10260());
			light = Math.max(light, block.getValue().block().luminance - distance);
		}
		return light;
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.method_19538())).map(type::cast).toList();
	}
}
