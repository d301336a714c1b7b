// Stand-in for Firebase Realtime Database: one in-memory tree for the process. Values are maps of
// children, strings, numbers and booleans; the run or test that uses it fills it through setValue.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> root = new TreeMap<>();
    final List<Object[]> lastingListeners = new ArrayList<>();
    boolean readsDenied;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Stand-in only: while set, reads are refused as a security rule would refuse them. */
    public void denyReads(boolean denied) {
        readsDenied = denied;
    }
}
