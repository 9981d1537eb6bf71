// Stand-in for Minecraft's Registries: an id not yet known is registered on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_7923 {
	public static final class_7922<class_1299> field_41177 = registry(class_1299::new);
	public static final class_7922<class_1792> field_41178 = registry(class_1792::new);

	private static <T> class_7922<T> registry(Supplier<T> factory) {
		Map<T, class_2960> ids = new HashMap<>();
		return new class_7922<>() {
			public class_2960 method_10221(T value) { return ids.get(value); }

			// Minecraft's defaulted registries return the default entry for an unknown id instead.
			public T get(String id) {
				class_2960 key = new class_2960(id);
				for (Map.Entry<T, class_2960> entry : ids.entrySet()) {
					if (entry.getValue().toString().equals(key.toString())) return entry.getKey();
				}
				T value = factory.get();
				ids.put(value, key);
				return value;
			}
		};
	}
}
