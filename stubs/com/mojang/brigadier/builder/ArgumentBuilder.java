// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final String name;
	public final Pattern pattern;
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public Command<S> command;
	public Predicate<S> requirement = source -> true;

	ArgumentBuilder(String name, String pattern) {
		this.name = name;
		// Nodes match by regex here, unlike Brigadier's parser-based nodes.
		this.pattern = Pattern.compile("(?:" + pattern + ")(?: |$)");
	}

	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return (T) this;
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}
}
