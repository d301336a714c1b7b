// Stand-in for Firebase Auth's API options type.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Api;

public interface zzam extends Api.ApiOptions {
}
