/*
 * Runtime-retained annotation for types that names a table; tableName defaults to the empty
 * string.
 */
package com.my.androidlib.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBTable {
	String tableName() default "";
}
