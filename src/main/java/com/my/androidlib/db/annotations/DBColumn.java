/*
 * Runtime field annotation that maps a field to a table column through reflection, giving the
 * column name, declared data type, and primary-key, autoincrement and not-null flags.
 */
package com.my.androidlib.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据表字段注解
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBColumn {
    
    /**
     * Defaults to an empty string, while dataType has no default, so every use must give it.
     */
    public String name() default "";
    /**
     * 字段数据类型
     */
    public String dataType();
    /**
     * 是否主键
     */
    public boolean isPrimaryKey() default false;
    /**
     * 是否自增
     */
    public boolean isAutoincrement() default false;
    /**
     * 是否不为空
     */
    public boolean isNotNull()default false;
}
