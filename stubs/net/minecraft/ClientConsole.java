// Stand-in for Minecraft's client: runs client commands, shows the open screen, presses its buttons.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class ClientConsole {
	public final class_310 client = class_310.method_1551();
	private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
	private final Consumer<String> output;

	public ClientConsole(Consumer<String> output) {
		this.output = output;
		// Handlers get null for the registry access, which Fabric API supplies.
		ClientCommandRegistrationCallback.EVENT.handlers.forEach(h -> h.register(dispatcher, null));
	}

	public void run(String line) {
		class_437 screen = client.field_1755;
		if (screen != null && line.matches("\\d+")) ((class_4185) screen.children.get(Integer.parseInt(line) - 1)).method_25306();
		else if (screen != null && line.equals("esc")) screen.method_25419();
		else dispatcher.execute(line.trim(), new FabricClientCommandSource() {});
		while (!client.tasks.isEmpty()) client.tasks.poll().run();
		screen = client.field_1755;
		if (screen == null) return;
		output.accept(screen.field_22785.getString());
		for (int i = 0; i < screen.children.size(); i++) {
			if (screen.children.get(i) instanceof class_4185 button) output.accept((i + 1) + ". " + button.method_25369().getString());
		}
	}
}
