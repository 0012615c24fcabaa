// Stand-in for Firebase Firestore's DocumentSnapshot: one document's fields as they were read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Map;

/**
 * The state of one document when it was read: its path and a copy of its fields (null when the
 * document does not exist).
 *
 * toObject: makes the class with its no-argument constructor and, for each stored field, calls a
 * public setter setName(..), else sets a public field, else sets a declared field of that name
 * when the class has a public getter getName()/isName() for it. Numbers are converted to the
 * target number type, and a text target gets the value as text; other fields are left alone.
 */
public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    /** Made by the store: data is null for a missing document. */
    public DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** The form the library internals use; it makes a snapshot of a missing document. */
    public DocumentSnapshot(FirebaseFirestore firestore, Object key, Object document, boolean fromCache, boolean pendingWrites) {
        this(firestore, String.valueOf(key), null);
    }

    /** The last segment of the document's path. */
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean isFromCache() {
        return false;
    }

    public String getString(String field) {
        Object value = field(field);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
    }

    public Double getDouble(String field) {
        Number value = number(field);
        return value == null ? null : value.doubleValue();
    }

    public <T> T get(String field, Class<T> type) {
        return convert(field(field), type, field);
    }

    public Object get(FieldPath fieldPath) {
        return field(fieldPath.name);
    }

    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                fill(object, type, entry.getKey(), entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + type.getName(), e);
        }
    }

    private Object field(String field) {
        return data == null ? null : data.get(field);
    }

    private Number number(String field) {
        Object value = field(field);
        if (value == null || value instanceof Number) {
            return (Number) value;
        }
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
    }

    private static void fill(Object object, Class<?> type, String name, Object value)
            throws ReflectiveOperationException {
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals("set" + suffix) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                Class<?> target = method.getParameterTypes()[0];
                if (value != null || !target.isPrimitive()) {
                    method.invoke(object, convert(value, target, name));
                }
                return;
            }
        }
        Field field = null;
        try {
            field = type.getField(name);
        } catch (NoSuchFieldException e) {
            if (hasGetter(type, suffix)) {
                for (Class<?> c = type; c != null && field == null; c = c.getSuperclass()) {
                    try {
                        field = c.getDeclaredField(name);
                    } catch (NoSuchFieldException ignored) {
                        // look in the superclass
                    }
                }
            }
        }
        if (field == null || Modifier.isStatic(field.getModifiers())
                || (value == null && field.getType().isPrimitive())) {
            return;
        }
        field.setAccessible(true);
        field.set(object, convert(value, field.getType(), name));
    }

    private static boolean hasGetter(Class<?> type, String suffix) {
        for (Method method : type.getMethods()) {
            if (method.getParameterTypes().length == 0
                    && (method.getName().equals("get" + suffix) || method.getName().equals("is" + suffix))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type, String name) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = type.isPrimitive() ? box(type) : type;
        if (boxed.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (boxed == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            } else if (boxed == Long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (boxed == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (boxed == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        if (boxed == String.class && (value instanceof Number || value instanceof Boolean)) {
            return (T) String.valueOf(value);
        }
        if (boxed == Date.class && value instanceof Timestamp) {
            return (T) ((Timestamp) value).toDate();
        }
        throw new RuntimeException("Could not convert field '" + name + "' of type "
                + value.getClass().getName() + " to " + type.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        }
        return type;
    }
}
