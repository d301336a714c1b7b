// Stand-in for Firebase Realtime Database's snapshot: the value at one path, read onto Integer,
// String, Long, Boolean or a model's public fields.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A model is filled only through its public fields, where Firebase also fills it through setters.
 */
public class DataSnapshot {
    private final FirebaseDatabase db;
    private final String path;
    private final Object value;

    DataSnapshot(FirebaseDatabase db, String path, Object value) {
        this.db = db;
        this.path = path;
        this.value = value;
    }

    static Object at(Map<String, Object> root, String path) {
        Object node = root;
        for (String name : path.split("/")) {
            if (name.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        return node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(db, path + "/" + e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        if (type == Integer.class || type == int.class) return ((Number) value).intValue();
        if (type == Long.class || type == long.class) return ((Number) value).longValue();
        if (type == Double.class || type == double.class) return ((Number) value).doubleValue();
        // A value of another type, such as a number read as String, is handed back unchanged,
        // where Firebase throws a DatabaseException.
        if (type == String.class || type == Boolean.class || type == boolean.class || !(value instanceof Map)) return value;
        try {
            Object model = type.getConstructor().newInstance();
            for (Field f : type.getFields()) {
                Object child = ((Map<?, ?>) value).get(f.getName());
                if (child != null && !Modifier.isStatic(f.getModifiers())) f.set(model, convert(child, f.getType()));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName(), e);
        }
    }
}
