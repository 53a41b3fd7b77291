/*
 * Returns the simple class name of any object, for use as a tag; a null object throws.
 */
package com.garveria.czi.common.ext;

/**
 * Ext
 * 获取对象TAG
 */
public final class TagExtKt {
    public static final String getTAG(Object obj) {
        Class<?> klass = obj.getClass();
        return klass.getSimpleName();
    }
}
