/*
 * Holds a key class, a value class and their Converter in final fields. It defines no equals or
 * hashCode, so instances compare by identity.
 */
package zalnelin;

import codec.Converter;

public final class ClassPairKey {
    public final Class<?> keyClass;
    public final Class<?> valueClass;
    public final Converter converter;

    public ClassPairKey(Class<?> keyClass, Class<?> valueClass, Converter converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
