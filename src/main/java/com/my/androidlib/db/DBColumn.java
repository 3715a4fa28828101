package com.my.androidlib.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 基本数据表列注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBColumn {
	/**
	 * 列名称
	 * @return
	 */
	String name() default "";

	/**
	 * 数据种类
	 * @return
	 */
	String dataType();

	/**
	 * 是否主键
	 * @return
	 */
	boolean isPrimaryKey() default false;

	/**
	 * 非空
	 * @return
	 */
	boolean isNotNull() default false;

	/**
	 * 自增量
	 * @return
	 */
	boolean isAutoincrement() default false;

}
