// Stand-in for Minecraft's EntityType.
package net.minecraft;

public class class_1299 {
	public static final class_1299 field_6079 = class_7923.field_41177.get("minecraft:spider");
	public static final class_1299 field_6084 = class_7923.field_41177.get("minecraft:cave_spider");
}
