/*
 * Marks listener methods; runtime retention lets the bus find them by reflection and key each by
 * qualifier and parameter type.
 */
package com.beltavia.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for defining an event listener method.
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
	/**
	 * The empty default matches the no-qualifier fire and fireAsync overloads, which dispatch with
	 * "".
	 */
	String qualifier() default "";
}
