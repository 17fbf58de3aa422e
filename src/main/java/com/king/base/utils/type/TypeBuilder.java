/*
 * Builds nested generic Types from a chain of builders linked through parent. beginSubType returns
 * a child builder. endSubType turns the child into a Type, appends it to the parent's argument
 * list and returns the parent. build is allowed only on the root. For example,
 * newInstance(Map.class).beginSubType(String.class).endSubType().beginSubType(List.class).beginSubType(Integer.class).endSubType().endSubType().build()
 * yields Map<String, List<Integer>>.
 */
package com.king.base.utils.type;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 构建带泛型参数的Type，如 List&lt;D&gt;：
 *             TypeBuilder.newInstance(List.class).beginSubType(D.class).endSubType().build()
 * </pre>
 */
public class TypeBuilder {
    private final TypeBuilder parent;
    private final Class raw;
    private final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class raw, TypeBuilder parent) {
        this.raw = raw;
        this.parent = parent;
    }

    public static TypeBuilder newInstance(Class raw) {
        return new TypeBuilder(raw, null);
    }

    /**
     * 开始一个泛型参数（可以嵌套）
     */
    public TypeBuilder beginSubType(Class raw) {
        return new TypeBuilder(raw, this);
    }

    /**
     * 结束当前的泛型参数，回到外层
     */
    public TypeBuilder endSubType() {
        if (parent == null) {
            // Calling this on the root means there is no open argument to close.
            throw new IllegalStateException("endSubType() without beginSubType()");
        }
        parent.args.add(getType());
        return parent;
    }

    public Type build() {
        if (parent != null) {
            // Calling this on a child means some beginSubType was never closed.
            throw new IllegalStateException("beginSubType() without endSubType()");
        }
        return getType();
    }

    private Type getType() {
        // A builder that was given no arguments yields its raw class, so leaf arguments stay plain
        // classes.
        if (args.isEmpty()) {
            return raw;
        }
        return TypeToken.getParameterized(raw, args.toArray(new Type[0])).getType();
    }
}
