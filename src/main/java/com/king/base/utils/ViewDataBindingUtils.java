/*
 * Creates binding objects by reflection and calls their static inflate factories. The owner
 * overload reads the binding class from a type argument of the owner's generic superclass and
 * calls inflate(LayoutInflater). The other overload takes the binding class directly and calls
 * inflate(LayoutInflater, ViewGroup, boolean). Any reflection failure is rethrown as a
 * RuntimeException that names the class.
 */
package com.king.base.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * <pre>
 *     desc  : 通过泛型参数创建绑定类
 * </pre>
 */
public class ViewDataBindingUtils {

    /**
     * 取类的父类泛型参数中第index个的类。
     * @param clazz 直接继承带泛型参数的类的子类
     * @param index 泛型参数的下标
     */
    public static Class getParamClass(Class clazz, int index) {
        // This only works when clazz directly extends a parameterized class and the argument at
        // index is a plain class. A raw superclass, or an argument that is a type variable or
        // itself generic, fails a cast. An index out of range throws
        // ArrayIndexOutOfBoundsException.
        return (Class) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[index];
    }

    /**
     * 按owner泛型参数中第index个绑定类，调用其inflate(LayoutInflater)。
     */
    public static ViewDataBinding getViewBinding(Class owner, LayoutInflater inflater, int index) {
        Class bindingClass = getParamClass(owner, index);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            // The receiver is null because inflate is static. An exception thrown inside inflate
            // arrives wrapped in InvocationTargetException and is wrapped again by the catch
            // below.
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
