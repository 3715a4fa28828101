/*
 * Runtime class annotation, read through reflection, that gives a class its table name.
 */
package com.my.androidlib.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据表类注解
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBTable {
 
    /**
     * Defaults to an empty string when not given.
     */
    public String tableName() default "";
}
