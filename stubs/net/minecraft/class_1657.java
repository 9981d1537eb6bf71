// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1657(class_1937 world, class_1799 mainHand) {
		super(class_7923.field_41177.get("minecraft:player"), world);
		this.mainHand = mainHand;
	}
}
