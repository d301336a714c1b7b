/*
 * Holds two GoogleApi instances that share one options type, plus a zzaq settings object. The
 * constructor stores all three references exactly as given, with no null checks.
 */
package app.auth.ops;

import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.auth.api.internal.zzam;
import com.google.firebase.auth.api.internal.zzaq;

public final class AuthApiClients<O extends zzam> {
  public final GoogleApi<O> primaryApi, secondaryApi;
  public final zzaq settings;

  public AuthApiClients(GoogleApi<O> primaryApi, GoogleApi<O> secondaryApi, zzaq settings) {
    this.primaryApi = primaryApi;
    this.secondaryApi = secondaryApi;
    this.settings = settings;
  }
}
