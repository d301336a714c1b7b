// Stand-in for Firebase Realtime Database's reference: a path in the in-memory tree.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * setValue returns nothing here, where Firebase returns a Task, and it reads a model only through
 * its public fields, not its getters.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path, null, null, null);
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(db, path.isEmpty() ? child : path + "/" + child);
    }

    /** Stores value here (null removes it) and tells the lasting listeners at or above or below. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Object tree = toTree(value);
        if (path.isEmpty()) {
            db.root.clear();
            if (tree != null) db.root.putAll((Map<String, Object>) tree);
        } else {
            Map<String, Object> node = db.root;
            String[] names = path.split("/");
            for (int i = 0; i < names.length - 1; i++) {
                Object next = node.get(names[i]);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(names[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (tree == null) node.remove(names[names.length - 1]);
            else node.put(names[names.length - 1], tree);
        }
        // Every lasting listener on an overlapping path is told again even when nothing changed,
        // where Firebase raises no event for an unchanged value.
        for (Object[] lasting : db.lastingListeners.toArray(new Object[0][])) {
            Query query = (Query) lasting[0];
            if ((path + "/").startsWith(query.path + "/") || (query.path + "/").startsWith(path + "/") || path.isEmpty()) {
                query.addListenerForSingleValueEvent((ValueEventListener) lasting[1]);
            }
        }
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    Object child = toTree(e.getValue());
                    if (child != null) map.put(String.valueOf(e.getKey()), child);
                }
            } else {
                for (Field f : value.getClass().getFields()) {
                    Object child = Modifier.isStatic(f.getModifiers()) ? null : toTree(f.get(value));
                    if (child != null) map.put(f.getName(), child);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map.isEmpty() ? null : map;
    }
}
