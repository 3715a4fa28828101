package com.my.androidlib.widget;

/** 
 * 负责把数据绑定到组件上 
 * @param <T> 
 */  
public interface IBindData<T> {
    /** 
     * 把数据绑定到组件上 
     * @param t 
     */  
    void bindData(T t);
 
    /**
     * Counterpart of bindData, giving back the data held by the component.
     */
    T getData();
}
