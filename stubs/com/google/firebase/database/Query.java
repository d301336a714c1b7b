// Stand-in for Firebase Realtime Database's query: the children of one path, optionally ordered by a
// child's value (compared as text) and limited with equalTo / startAt. Listeners are told on the main
// thread, as Firebase tells them; lasting ones again after each change at or below their path, until
// they are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final String path;
    final String orderBy, equalTo, startAt;

    Query(FirebaseDatabase db, String path, String orderBy, String equalTo, String startAt) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
        this.startAt = startAt;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, equalTo, startAt);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value, startAt);
    }

    public Query startAt(String value) {
        return new Query(db, path, orderBy, equalTo, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> tell(listener));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.lastingListeners.add(new Object[]{this, listener});
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    /** Removes the listener from the lasting ones at this path, whatever their order and limits. */
    public void removeEventListener(ValueEventListener listener) {
        db.lastingListeners.removeIf(lasting -> ((Query) lasting[0]).path.equals(path) && lasting[1] == listener);
    }

    @SuppressWarnings("unchecked")
    void tell(ValueEventListener listener) {
        if (db.readsDenied) {
            listener.onCancelled(new DatabaseError(DatabaseError.PERMISSION_DENIED, "Permission denied"));
            return;
        }
        Object value = DataSnapshot.at(db.root, path);
        if (orderBy != null && value instanceof Map) {
            ArrayList<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
            children.removeIf(e -> !(e.getValue() instanceof Map) || !keeps(((Map<?, ?>) e.getValue()).get(orderBy)));
            children.sort((a, b) -> sortKey(a).compareTo(sortKey(b)));
            Map<String, Object> ordered = new LinkedHashMap<>();
            for (Map.Entry<String, Object> child : children) ordered.put(child.getKey(), child.getValue());
            value = ordered;
        }
        listener.onDataChange(new DataSnapshot(db, path, value));
    }

    private boolean keeps(Object child) {
        if (child == null) return false;
        String text = String.valueOf(child);
        return (equalTo == null || equalTo.equals(text)) && (startAt == null || text.compareTo(startAt) >= 0);
    }

    private String sortKey(Map.Entry<String, Object> child) {
        return ((Map<?, ?>) child.getValue()).get(orderBy) + "\u0000" + child.getKey();
    }
}
