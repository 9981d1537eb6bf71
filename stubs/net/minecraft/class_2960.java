// Stand-in for Minecraft's Identifier.
package net.minecraft;

public class class_2960 {
	private final String namespace, path;

	public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
	/**
	 * Characters are not checked; Minecraft throws on an invalid id.
	 */
	public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

	public String method_12832() { return path; }
	public String toString() { return namespace + ":" + path; }
}
