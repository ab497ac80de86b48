package com.aldalio.combattag.commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a handler of a CustomCommandExecutor. With no cmds it handles the command without
 * arguments; inGame handlers run only for players.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MCCommand {

	String[] cmds() default {};

	boolean inGame() default false;
}
