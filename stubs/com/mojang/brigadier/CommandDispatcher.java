// Stand-in for Brigadier's CommandDispatcher: runs a command line that matches the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;
import java.util.regex.Matcher;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

	public int execute(String input, S source) {
		Map<String, String> arguments = new HashMap<>();
		Command<S> command = find(roots, input, arguments, source);
		// Unknown input throws IllegalArgumentException here, while Brigadier's execute throws
		// CommandSyntaxException.
		if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return command.run(new CommandContext<>(source, arguments));
	}

	private Command<S> find(List<ArgumentBuilder<S, ?>> nodes, String rest, Map<String, String> arguments, S source) {
		for (ArgumentBuilder<S, ?> node : nodes) {
			Matcher m = node.pattern.matcher(rest);
			if (node.requirement.test(source) && m.lookingAt()) {
				if (m.groupCount() > 0) arguments.put(node.name, m.group(1).replace("\"", ""));
				return m.end() == rest.length() ? node.command : find(node.children, rest.substring(m.end()), arguments, source);
			}
		}
		return null;
	}
}
