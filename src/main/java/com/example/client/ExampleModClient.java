/*
 * Registers a client command named photophobicconfig. Running it passes a task to the class_310
 * instance's execute method. That task opens a new ModConfigScreen built from the current
 * field_1755 value.
 */
package com.example.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("photophobicconfig")
					.executes(ctx -> {

						// 获取客户端并切换屏幕
						class_310 client = class_310.method_1551();
						// The screen switch is queued through execute rather than done directly
						// inside the command callback.
						client.execute(() -> {
							// 传入当前屏幕作为父级
							client.method_1507(new ModConfigScreen(client.field_1755));
						});

						// Brigadier treats the returned int as the command's result, and 1 reports
						// a single success.
						return 1;
					})
			);
		});
	}
}
