// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
	public static final class_2394 field_11251 = Type.field_11251, field_11231 = Type.field_11231;

	enum Type implements class_2394 { field_11251, field_11231 }
}
