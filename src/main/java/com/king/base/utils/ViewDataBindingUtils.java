package com.king.base.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 *     desc  : 通过泛型参数创建绑定类
 * </pre>
 */
public class ViewDataBindingUtils {

    /**
     * 取类（或其父类）泛型参数中第index个的类，逐级向上查找父类。
     * @param clazz 带泛型参数的类或其子类
     * @param index 泛型参数的下标
     * @return 泛型参数的类，找不到时为null
     */
    public static Class getParamClass(Class clazz, int index) {
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index < args.length) {
                    Type arg = args[index];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (Class) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 按owner泛型参数中第index个绑定类，调用其inflate(LayoutInflater)。
     */
    public static ViewDataBinding getViewBinding(Class owner, LayoutInflater inflater, int index) {
        Class bindingClass = getParamClass(owner, index);
        if (bindingClass == null) {
            throw new IllegalArgumentException(owner.getName() + " has no binding class at generic parameter " + index);
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (ViewDataBinding) inflate.invoke(null, inflater);
        } catch (Exception e) {
            throw new RuntimeException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    /**
     * 调用绑定类的inflate(LayoutInflater, ViewGroup, boolean)。
     */
    public static ViewDataBinding getViewBinding(Class bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewDataBinding) inflate.invoke(null, inflater, parent, attachToParent);
        } catch (Exception e) {
            throw new RuntimeException("cannot inflate " + bindingClass, e);
        }
    }
}
