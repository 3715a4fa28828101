package com.my.androidlib.utility;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需由DataSaver保存/恢复的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persistence {

	/** 保存方式，DataSaver.DATATYPE_* */
	int dataType() default DataSaver.DATATYPE_AUTO;

	/** 数组/ArrayList元素类型，DataSaver.ITEM_DATATYPE_* */
	int itemDataType() default DataSaver.ITEM_DATATYPE_STRING;

	/** 恢复时机，DataSaver.RESTORE_TIME_* */
	int restoreTime() default DataSaver.RESTORE_TIME_ONCREATE;
}
