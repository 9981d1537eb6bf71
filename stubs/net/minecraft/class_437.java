// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final class_2561 field_22785;
	protected class_310 field_22787;
	protected int field_22789, field_22790;
	public final List<class_364> children = new ArrayList<>();

	public class_437(class_2561 title) { field_22785 = title; }

	void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {}

	public void method_25419() { field_22787.method_1507(null); }

	/**
	 * Only tracks children; Minecraft also registers it for drawing and focus.
	 */
	protected <T extends class_364> T method_37063(T child) {
		children.add(child);
		return child;
	}
}
