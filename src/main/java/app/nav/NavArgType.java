/*
 * Defines the contract for navigation argument types: each reads a value from a Bundle, writes one
 * into it, and parses one from a string, and toString reports its type name. Shared SimpleArgType
 * instances are created once in the static block and reused.
 */
package app.nav;

import android.os.Bundle;

public abstract class NavArgType {
    public static final SimpleArgType boolType;
    public static final SimpleArgType floatType;
    public static final SimpleArgType intListType;
    public static final SimpleArgType intType;
    public static final SimpleArgType longType;
    public static final SimpleArgType nullableIntType;
    public static final SimpleArgType nullableStringType;
    public static final SimpleArgType parcelableType;
    public static final SimpleArgType serializableType;
    public static final SimpleArgType stringListType;
    public static final SimpleArgType stringType;
    /**
     * Fixed per instance at construction and never changed afterwards.
     */
    public final boolean nullable;

    public abstract String getTypeName();

    public abstract Object parseValue(String str);

    public abstract void putValue(Bundle bundle, String str, Object obj);

    static {
        intType = new SimpleArgType(5, 0);
        longType = new SimpleArgType(8, 0);
        floatType = new SimpleArgType(4);
        stringType = new SimpleArgType(7, 0);
        boolType = new SimpleArgType(6);
        intListType = new SimpleArgType(3, 0);
        stringListType = new SimpleArgType(2);
        nullableIntType = new SimpleArgType(1, 0);
        nullableStringType = new SimpleArgType(0);
        parcelableType = new SimpleArgType(10);
        serializableType = new SimpleArgType(9);
    }

    public NavArgType(boolean z) {
        this.nullable = z;
    }

    public abstract Object getValue(Bundle bundle, String str);

    @Override
    public final String toString() {
        return getTypeName();
    }

    /**
     * This default ignores the fallback and just parses the string; since the method is not final,
     * subclasses can override it to use obj.
     */
    public Object parseValueOrDefault(String str, Object obj) {
        return parseValue(str);
    }
}
