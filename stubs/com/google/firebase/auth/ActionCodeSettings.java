// Stand-in for Firebase Auth's action code settings; the operations hand them on unread.
package com.google.firebase.auth;

public class ActionCodeSettings {
}
