// Stand-in for Brigadier's RequiredArgumentBuilder: string arguments, a quoted string or an unquoted word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private RequiredArgumentBuilder(String name) { super(name, "(\"[^\"]*\"|[\\w.+-]+)"); }

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name); }
}
