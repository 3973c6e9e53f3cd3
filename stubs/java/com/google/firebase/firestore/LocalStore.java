// A small working replacement of the Firestore client for this build, because the server can't be
// had; it reads documents from a JSON file. See FirebaseFirestore for the file and its format.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Package-private helpers: reading the JSON file, comparing field values and mapping a document
 * onto a model class.
 */
final class LocalStore {

    /** Stands for a field the document does not have; it sorts below every value. */
    static final Object MISSING = new Object();

    private static final Object SKIP = new Object();

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    private LocalStore() {
    }

    // ------------------------------------------------------------------ file

    static JSONObject load() throws IOException, JSONException {
        String path = System.getProperty(FirebaseFirestore.DATA_PROPERTY,
                FirebaseFirestore.DEFAULT_DATA_PATH);
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            in.close();
        }
    }

    /** Drops leading and trailing slashes, so "/News/" and "News" name the same collection. */
    static String normalizePath(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    // ------------------------------------------------------------------ values

    /**
     * The value at a field path ("a.b" reads field b of map a), JSONObject.NULL for an explicit
     * null, or MISSING.
     */
    static Object fieldValue(JSONObject data, String fieldPath) {
        Object current = data;
        for (String segment : fieldPath.split("\\.", -1)) {
            if (!(current instanceof JSONObject) || !((JSONObject) current).has(segment)) {
                return MISSING;
            }
            current = ((JSONObject) current).opt(segment);
        }
        return current == null ? MISSING : current;
    }

    /**
     * Equality for whereEqualTo: numbers by numeric value (1 equals 1.0), strings, booleans, null
     * only against an explicit null, and a Date against epoch milliseconds or an ISO string. A
     * missing field never matches.
     */
    static boolean valuesEqual(Object fieldValue, Object queryValue) {
        if (fieldValue == MISSING) {
            return false;
        }
        Object expected = queryValue;
        if (expected == null) {
            expected = JSONObject.NULL;
        } else if (expected instanceof Character) {
            expected = expected.toString();
        } else if (expected instanceof Enum) {
            expected = ((Enum<?>) expected).name();
        } else if (expected instanceof Collection) {
            expected = new JSONArray((Collection<?>) expected);
        } else if (expected instanceof Map) {
            expected = new JSONObject((Map<?, ?>) expected);
        } else if (expected instanceof Date) {
            long millis = ((Date) expected).getTime();
            if (fieldValue instanceof Number) {
                return compareNumbers((Number) fieldValue, millis) == 0;
            }
            if (fieldValue instanceof String) {
                Date parsed = parseDate((String) fieldValue);
                return parsed != null && parsed.getTime() == millis;
            }
            return false;
        }
        return typeOrder(fieldValue) == typeOrder(expected) && compareValues(fieldValue, expected) == 0;
    }

    /**
     * Total order of values: missing, null, false, true, numbers, strings, arrays, maps.
     */
    static int compareValues(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) {
            return ta < tb ? -1 : 1;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            for (int i = 0; i < x.length() && i < y.length(); i++) {
                int c = compareValues(x.opt(i), y.opt(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(x.length(), y.length());
        }
        if (ta == 0 || ta == 1) {
            return 0;
        }
        return a.toString().compareTo(b.toString());
    }

    private static int typeOrder(Object value) {
        if (value == MISSING) {
            return 0;
        }
        if (value == null || value == JSONObject.NULL) {
            return 1;
        }
        if (value instanceof Boolean) {
            return 2;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof Date) {
            return 4;
        }
        if (value instanceof String) {
            return 5;
        }
        if (value instanceof JSONArray) {
            return 6;
        }
        if (value instanceof JSONObject) {
            return 7;
        }
        return 8;
    }

    /** Numeric comparison across Integer, Long, Double and so on; NaN sorts below other numbers. */
    static int compareNumbers(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return toBigDecimal(a).compareTo(toBigDecimal(b));
        }
        double x = a.doubleValue();
        double y = b.doubleValue();
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return Double.isNaN(x) ? (Double.isNaN(y) ? 0 : -1) : 1;
        }
        if (Double.isInfinite(x) || Double.isInfinite(y)) {
            return Double.compare(x, y);
        }
        return toBigDecimal(a).compareTo(toBigDecimal(b));
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte
                || n instanceof BigInteger;
    }

    private static BigDecimal toBigDecimal(Number n) {
        if (n instanceof BigDecimal) {
            return (BigDecimal) n;
        }
        if (n instanceof BigInteger) {
            return new BigDecimal((BigInteger) n);
        }
        if (isIntegral(n)) {
            return BigDecimal.valueOf(n.longValue());
        }
        return new BigDecimal(n.doubleValue());
    }

    /** Parses an ISO-8601 date or date-time; times without a zone are taken as UTC. */
    static Date parseDate(String text) {
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ mapping

    static <T> T toObject(JSONObject data, Class<T> valueType) {
        T object = newInstance(valueType);

        Map<String, Method> setters = new HashMap<>();
        Set<String> excluded = new HashSet<>();
        for (Method method : valueType.getMethods()) {
            String name = method.getName();
            if (name.length() <= 3 || !name.startsWith("set") || Character.isLowerCase(name.charAt(3))
                    || method.getParameterTypes().length != 1
                    || Modifier.isStatic(method.getModifiers())
                    || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            String property = propertyName(name.substring(3));
            if (method.isAnnotationPresent(Exclude.class)) {
                excluded.add(property);
            } else if (!setters.containsKey(property)) {
                setters.put(property, method);
            }
        }
        Map<String, Field> fields = new HashMap<>();
        for (Field field : valueType.getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                    || Modifier.isTransient(modifiers)) {
                continue;
            }
            if (field.isAnnotationPresent(Exclude.class)) {
                excluded.add(field.getName());
            } else {
                fields.put(field.getName(), field);
            }
        }

        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (excluded.contains(key)) {
                continue;
            }
            Object raw = data.opt(key);
            try {
                Method setter = setters.get(key);
                if (setter != null) {
                    Object value = convert(raw, setter.getGenericParameterTypes()[0], key);
                    if (value != SKIP) {
                        setter.invoke(object, value);
                    }
                    continue;
                }
                Field field = fields.get(key);
                if (field != null) {
                    Object value = convert(raw, field.getGenericType(), key);
                    if (value != SKIP) {
                        field.set(object, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not set property '" + key + "' on "
                        + valueType.getName(), e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Setter for property '" + key + "' of "
                        + valueType.getName() + " failed", e.getCause());
            }
        }
        return object;
    }

    private static <T> T newInstance(Class<T> valueType) {
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + valueType.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Constructor of " + valueType.getName() + " failed",
                    e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + valueType.getName(), e);
        }
    }

    /** "QuizA" gives "quizA", "Timestamp" gives "timestamp", "URL" gives "url". */
    private static String propertyName(String suffix) {
        char[] chars = suffix.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Object convert(Object value, Type type, String key) {
        Class<?> raw = rawClass(type);
        if (value == null || value == JSONObject.NULL) {
            return raw.isPrimitive() ? SKIP : null;
        }
        if (raw == String.class) {
            if (value instanceof String) {
                return value;
            }
        } else if (raw == int.class || raw == Integer.class) {
            Long whole = wholeNumber(value, Integer.MIN_VALUE, Integer.MAX_VALUE);
            if (whole != null) {
                return whole.intValue();
            }
        } else if (raw == long.class || raw == Long.class) {
            Long whole = wholeNumber(value, Long.MIN_VALUE, Long.MAX_VALUE);
            if (whole != null) {
                return whole;
            }
        } else if (raw == short.class || raw == Short.class) {
            Long whole = wholeNumber(value, Short.MIN_VALUE, Short.MAX_VALUE);
            if (whole != null) {
                return whole.shortValue();
            }
        } else if (raw == double.class || raw == Double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        } else if (raw == float.class || raw == Float.class) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
        } else if (raw == boolean.class || raw == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
        } else if (raw == Date.class) {
            if (value instanceof Number) {
                return new Date(((Number) value).longValue());
            }
            if (value instanceof String) {
                Date date = parseDate((String) value);
                if (date != null) {
                    return date;
                }
            }
        } else if (raw == Object.class) {
            return plain(value);
        } else if (raw.isEnum()) {
            if (value instanceof String) {
                for (Object constant : raw.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) {
                        return constant;
                    }
                }
            }
        } else if (raw.isAssignableFrom(ArrayList.class)) {
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                Type element = typeArgument(type, 0);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    Object item = convert(array.opt(i), element, key);
                    list.add(item == SKIP ? null : item);
                }
                return list;
            }
        } else if (raw.isAssignableFrom(LinkedHashMap.class)) {
            if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                Type element = typeArgument(type, 1);
                Map<String, Object> map = new LinkedHashMap<>();
                Iterator<String> names = object.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    Object item = convert(object.opt(name), element, key);
                    map.put(name, item == SKIP ? null : item);
                }
                return map;
            }
        } else if (value instanceof JSONObject && !raw.isPrimitive() && !raw.isInterface()) {
            return toObject((JSONObject) value, raw);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + raw.getSimpleName() + " (found in field '" + key + "')");
    }

    /** The value as a whole number within [min, max], or null if it is not one. */
    private static Long wholeNumber(Object value, long min, long max) {
        if (!(value instanceof Number)) {
            return null;
        }
        BigDecimal decimal;
        try {
            decimal = toBigDecimal((Number) value);
        } catch (NumberFormatException e) {
            return null;
        }
        if (decimal.signum() != 0 && decimal.stripTrailingZeros().scale() > 0) {
            return null;
        }
        if (decimal.compareTo(BigDecimal.valueOf(min)) < 0 || decimal.compareTo(BigDecimal.valueOf(max)) > 0) {
            return null;
        }
        return decimal.longValue();
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    /** JSON value as plain Java: maps, lists, Long or Double, String, Boolean, null. */
    private static Object plain(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                map.put(name, plain(object.opt(name)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            return isIntegral(n) ? (Object) n.longValue() : (Object) n.doubleValue();
        }
        return value;
    }
}
