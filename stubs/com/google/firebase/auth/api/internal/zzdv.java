// Stand-in for Firebase Auth's client that the caller hands in; zza() is the service it talks to.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Api;

public interface zzdv extends Api.AnyClient {
    AuthService zza();
}
