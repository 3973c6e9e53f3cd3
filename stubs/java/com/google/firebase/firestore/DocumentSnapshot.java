// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * One document as read by a query: its id and its fields, fixed at the time of the read.
 */
public class DocumentSnapshot {

    private final String id;
    final JSONObject data;

    DocumentSnapshot(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a valueType with its no-argument constructor and passes each field to the public
     * setter of the same name, as setQuizA for "quizA". Setters marked @Exclude are skipped, and
     * so are fields with no setter and null values. The setter may take String, int, long, double,
     * boolean (or their boxed types) or Date (from epoch milliseconds); a value of another type
     * throws a RuntimeException naming the field. The document id is not set: callers chain
     * withId(getId()) themselves.
     */
    public <T> T toObject(Class<T> valueType) {
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Method setter : valueType.getMethods()) {
                String name = setter.getName();
                if (name.length() <= 3 || !name.startsWith("set")
                        || setter.getParameterTypes().length != 1
                        || setter.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                Object value = data.opt(field);
                if (value != null && value != JSONObject.NULL) {
                    setter.invoke(object, convert(value, setter.getParameterTypes()[0], field));
                }
            }
            return object;
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not build " + valueType.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not build " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type, String field) {
        if (type == String.class && value instanceof String) {
            return value;
        }
        if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == Date.class) {
                return new Date(number.longValue());
            }
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getSimpleName() + " (found in field '" + field + "')");
    }
}
