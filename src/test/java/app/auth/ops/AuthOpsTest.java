/*
 * Tests the operations and callbacks of app.auth.ops without a network. A fake zzdv client records
 * each request's arguments in request and answers through the swappable answer consumer; run()
 * gives each call a zzn current user with id token "token-1" and a resultCallback that appends the
 * refreshed user's uid to seen. Later tests drive the callback classes directly against a
 * recording zzds delegate and a zzb manager whose verification steps are captured in steps.
 */
package app.auth.ops;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.AuthExample;
import com.google.android.gms.internal.firebase_auth.*;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.*;
import com.google.firebase.auth.internal.zzn;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** Runs the operations as Firebase Auth does, against a service and user manager of the test's own. */
public class AuthOpsTest {
    /**
     * Log of uids from resultCallback and of what the delegate and manager are told; JUnit builds
     * a fresh instance per test, so it starts empty in each.
     */
    final List<Object> seen = new ArrayList<>();
    /**
     * Arguments of the last request the fake service received, overwritten on every run.
     */
    Object[] request;
    /**
     * Default answer: a Bearer zzex and an AccountInfo for "u1", so operations finish as user u1.
     */
    Consumer<AuthServiceCallback> answer = cb -> cb.zza(new zzex("r", "a", 60L, "Bearer"), new AccountInfo("u1"));
    /**
     * Each client call yields a new AuthService that stores the request and then applies whatever
     * answer holds at that moment.
     */
    final zzdv client = () -> new AuthService() {
        @Override
        protected void answer(AuthServiceCallback callback, Object... request) {
            AuthOpsTest.this.request = request;
            answer.accept(callback);
        }
    };

    <R> Task<R> run(AuthApiCall<R, com.google.firebase.auth.internal.zza> call) throws Exception {
        // Set on every run, so a call object reused across runs still sends token-1.
        call.currentUser = new zzn("u1", "token-1");
        call.resultCallback = (token, user) -> seen.add(user.getUid());
        return AuthExample.run(call, client);
    }

    /**
     * Reads a failed task's status code; it throws if the task did not fail with an ApiException.
     */
    static int failure(Task<?> task) {
        return ((ApiException) task.getException()).getStatusCode();
    }

    @Test
    public void signInCallsStoreTheUserAndCompleteWithAnAuthResult() throws Exception {
        EmailAuthCredential credential = new EmailAuthCredential("marta@example.org", "pw");
        // An email credential's account is found from the email that its request carries.
        answer = cb -> {
            // A zzde request is unwrapped to its inner value; a request with no arguments, as the
            // legacy anonymous call sends, gives null.
            Object sent = request.length == 0 ? null : request[0] instanceof zzde ? ((zzde) request[0]).zza() : request[0];
            // Any request that is not a zzfq counts as known; a zzfq is known only with the
            // credential's email, else the account is "unknown" and the uid check fails.
            boolean known = !(sent instanceof zzfq) || "marta@example.org".equals(((zzfq) sent).email);
            cb.zza(new zzex("r", "a", 60L, "Bearer"), new AccountInfo(known ? "u1" : "unknown"));
        };
        List<AuthApiCall<AuthResult, com.google.firebase.auth.internal.zza>> calls = Arrays.asList(
                new AnonymousSignInCall(null), new SignInWithCredentialCall(credential, "t"),
                new SignInWithTokenCall("custom", null));
        // Expected first-argument class for each call by index, current then legacy; null stands
        // for a request with no arguments.
        Class<?>[] current = {zzdc.class, zzde.class, zzdg.class};
        Class<?>[] legacy = {null, zzfq.class, String.class};
        // Each call is run twice on the same object, first as built and then with useLegacyCalls
        // set.
        for (int i = 0; i < 3; i++) {
            seen.clear();
            assertEquals("u1", run(calls.get(i)).getResult().getUser().getUid());
            assertEquals(Arrays.asList("u1"), seen);
            assertEquals(current[i], request[0].getClass());
            // Without the legacy flag the built call's zabr() starts with zze.zza; with it, zabr()
            // is null.
            assertSame(zze.zza, calls.get(i).zzb().zabr()[0]);
            calls.get(i).useLegacyCalls = true;
            run(calls.get(i));
            assertEquals(legacy[i], request.length == 0 ? null : request[0].getClass());
            assertNull(calls.get(i).zzb().zabr());
        }
        // skipFeatures alone also drops the feature list.
        SignInWithTokenCall skipped = new SignInWithTokenCall("custom", null);
        skipped.skipFeatures = true;
        assertNull(skipped.zzb().zabr());
    }

    @Test
    public void aServiceFailureFailsTheTaskAndStoresNothing() throws Exception {
        // The failure status is passed through as the task's ApiException code, and resultCallback
        // is never reached.
        answer = cb -> cb.zza(new Status(17020));
        Task<AuthResult> task = run(new AnonymousSignInCall(null));
        assertEquals(17020, failure(task));
        assertTrue(seen.isEmpty());
    }

    @Test
    public void reauthenticateAcceptsOnlyTheSameUser() throws Exception {
        EmailAuthCredential credential = new EmailAuthCredential("a@b.c", "pw");
        assertTrue(run(new ReauthenticateCall(credential, null)).isSuccessful());
        assertEquals("u1", run(new ReauthenticateWithDataCall(credential, null)).getResult().getUser().getUid());
        assertEquals(Arrays.asList("u1", "u1"), seen);
        // The reauthentication request's zzfq asks for no secure token.
        assertFalse(((zzfq) ((zzde) request[0]).zza()).returnSecureToken);

        // An account for "other" differs from current user u1, so both calls fail with 17024 and
        // seen keeps only the two earlier entries.
        answer = cb -> cb.zza(new zzex("r", "a", 60L, "Bearer"), new AccountInfo("other"));
        assertEquals(17024, failure(run(new ReauthenticateCall(credential, null))));
        assertEquals(17024, failure(run(new ReauthenticateWithDataCall(credential, null))));
        assertEquals(2, seen.size());
    }

    @Test
    public void verifyPasswordResetCodeGivesTheEmailOnlyForAPasswordReset() throws Exception {
        // With second value 0 the task yields the email; with 1 it fails with 17499.
        answer = cb -> cb.zza(new ResetCodeAnswer("a@b.c", 0));
        assertEquals("a@b.c", run(new VerifyPasswordResetCodeCall("code", null)).getResult());
        answer = cb -> cb.zza(new ResetCodeAnswer("a@b.c", 1));
        VerifyPasswordResetCodeCall call = new VerifyPasswordResetCodeCall("code", null);
        call.useLegacyCalls = true;
        assertEquals(17499, failure(run(call)));
        // In legacy mode the code itself is the first request argument.
        assertEquals("code", request[0]);
    }

    @Test
    public void verifyPhoneNumberOnlyDispatchesTheRequest() throws Exception {
        zzfj phone = new zzfj("+100");
        // Run directly, not through run(), so no current user or resultCallback is set.
        Task<Void> task = AuthExample.run(new VerifyPhoneNumberCall(phone), client);
        assertSame(phone, ((zzcy) request[0]).zza());
        // The fake service still answers, yet the task stays incomplete: this operation only sends
        // its request.
        assertFalse(task.isComplete());
    }

    @Test
    public void accountChangesCompleteWithNoValue() throws Exception {
        // Answers through the no-argument zza(), carrying no token or account.
        answer = AuthServiceCallback::zza;
        ChangeEmailOperation change = new ChangeEmailOperation("n@b.c", null, null, "updateEmail");
        // zza() returns the name given as the last constructor argument.
        assertEquals("updateEmail", change.zza());
        assertTrue(run(change).isSuccessful());
        assertTrue(run(new SendEmailVerificationOperation("token", null)).isSuccessful());
        SetFirebaseUiVersionOperation ui = new SetFirebaseUiVersionOperation("6.0");
        ui.useLegacyCalls = true;
        assertTrue(run(ui).isSuccessful());
        assertEquals("6.0", request[0]);
        // Answers without a token never reach resultCallback.
        assertTrue(seen.isEmpty());

        // Back to a token answer: these two operations refresh the user, adding u1 twice.
        answer = cb -> cb.zza(new zzex("r", "a", 60L, "Bearer"), new AccountInfo("u1"));
        assertNull(run(new UpdatePhoneNumberOperation(new PhoneAuthCredential("+1", "p"))).getResult());
        UpdateProfileOperation profile = new UpdateProfileOperation(new UserProfileChangeRequest("N", null, false, false));
        assertTrue(run(profile).isSuccessful());
        // The profile request carries the id token run() gave the current user.
        assertEquals("token-1", ((zzdy) request[0]).idToken);
        assertEquals(Arrays.asList("u1", "u1"), seen);
    }

    @Test
    public void linkOperationsRefreshTheUserAndCompleteWithAnAuthResult() throws Exception {
        EmailAuthCredential email = new EmailAuthCredential("a@b.c", "pw");
        assertEquals("u1", run(new LinkEmailAuthCredentialOperation(email)).getResult().getUser().getUid());
        assertEquals("token-1", ((zzdk) request[0]).zza().idToken);
        assertNotNull(run(new LinkFederatedCredentialOperation(email)).getResult());
        LinkPhoneAuthCredentialOperation phone = new LinkPhoneAuthCredentialOperation(new PhoneAuthCredential("+1", "p"));
        phone.useLegacyCalls = true;
        assertNotNull(run(phone).getResult());
        // In legacy mode the current user's id token is the first argument itself.
        assertEquals("token-1", request[0]);
        assertEquals(Arrays.asList("u1", "u1", "u1"), seen);
    }

    @Test
    public void providerUnlinkSendsTheCurrentUsersToken() throws Exception {
        ProviderUnlinkOperation unlink = new ProviderUnlinkOperation();
        assertEquals("u1", run(unlink).getResult().getUser().getUid());
        // The same object rerun with useLegacyCalls changes only the request's shape: a zzcs with
        // idToken, then the bare token string.
        assertEquals("token-1", ((zzcs) request[0]).idToken);
        unlink.useLegacyCalls = true;
        run(unlink);
        assertEquals("token-1", request[0]);
    }

    /** Records what the delegate is told. */
    final zzds delegate = new zzds() {
        // Each method appends its argument or a fixed label, so the order in seen is the order of
        // calls; a null zzfe is logged as "no answer".
        public void zza(Status failure) { seen.add(failure); }
        public void zza(Status failure, PhoneAuthCredential credential) { seen.add(failure); seen.add(credential); }
        public void zza(zzfe answer) { seen.add(answer == null ? "no answer" : answer); }
        public void zza(String verificationId) { seen.add(verificationId); }
        public void zzb(String email) { seen.add(email); }
        public void zza() { seen.add("signed in"); }
        public void zzb() { seen.add("reloaded"); }
        public void zzc() { seen.add("done"); }
    };
    /**
     * Two entries per verification step: the request, then the zzff callback that finishes it.
     */
    final List<Object> steps = new ArrayList<>();
    /**
     * A zzb manager with recording steps and a supplier returning true; its overrides log a token
     * as "type access provider isNewUser" and an update as "idToken email password displayName
     * photoUrl".
     */
    final zzb manager = new zzb(new zzb.Steps() {
        public void zza(Context context, zzfq request, zzff callback) { steps.add(request); steps.add(callback); }
        public void zza(Context context, zzfy request, zzff callback) { steps.add(request); steps.add(callback); }
    }, () -> true) {
        public void zza(zzex token, String provider, Boolean isNewUser, zzds d, zzff callback) {
            seen.add(token.tokenType + " " + token.accessToken + " " + provider + " " + isNewUser);
        }
        public void zza(zzds d, zzex token, zzfk update, zzff callback) {
            seen.add(update.idToken + " " + update.email + " " + update.password + " " + update.displayName + " " + update.photoUrl);
        }
    };

    @Test
    public void tokenCallbacksHandABearerTokenToTheUserManager() {
        new AccessTokenCallback(manager, delegate).zza(new zzga("a", "r", 60, false, null, null));
        new TokenExchangeCallback(manager, delegate).zza(new zzfp("b", "r", 60, false));
        new TokenRefreshCallback(manager, delegate).zza(new zzfu("c", "r", 60, false));
        new TokenRefreshCallback(manager, delegate).zza("TOKEN_EXPIRED");
        // Only TokenExchangeCallback reports isNewUser true and none passes a provider; a string
        // error becomes a Status with code 17499 that keeps the message.
        assertEquals(Arrays.asList("Bearer a null false", "Bearer b null true", "Bearer c null false"), seen.subList(0, 3));
        Status status = (Status) seen.get(3);
        assertEquals(17499, status.getStatusCode());
        assertEquals("TOKEN_EXPIRED", status.getStatusMessage());
    }

    @Test
    public void updateCallbacksBuildTheUpdateTheirCommentsDescribe() {
        zzex token = new zzex("r", "id", 60L, "Bearer");
        new EmailUpdateCallback(manager, "e@x", delegate).zza(token);
        new ProfileUpdateCallback(manager, "e@x", "pw", delegate).zza(token);
        new ReauthCallback(manager, "refresh", delegate).zza(token);
        new UpdateProfileCallback(manager, new UserProfileChangeRequest(null, "http://p", true, false), delegate).zza(token);
        new UpdateProfileCallback(manager, new UserProfileChangeRequest(null, null, false, false), delegate).zza(token);
        // Each callback fills only some fields: EmailUpdateCallback the email,
        // ProfileUpdateCallback email and password, ReauthCallback its string in the email slot,
        // UpdateProfileCallback the photo URL only when one is set.
        assertEquals(Arrays.asList("id null e@x null null", "id e@x pw null null", "id refresh null null null",
                "id null null null http://p", "id null null null null"), seen);
    }

    @Test
    public void linkCallbacksRunTheirVerificationStep() {
        zzfy phone = new zzfy("v", "123");
        LinkPhoneCallback link = new LinkPhoneCallback(manager, phone, delegate);
        // Finishing the link copies the id token into the zzfy request and queues a verification
        // step.
        link.zza(new zzex("r", "id", 60L, "Bearer"));
        assertEquals("id", phone.idToken);
        zzff verify = (zzff) steps.get(1);
        // A zzga without extra fields finishes as a Bearer token for provider "phone"; one with
        // "proof" and "+1" fails with 17025 and hands back a PhoneAuthCredential for that number.
        verify.zza(new zzga("a", "r", 60, true, null, null));
        verify.zza(new zzga("a", "r", 60, true, "proof", "+1"));
        assertEquals("Bearer a phone true", seen.get(0));
        assertEquals(17025, ((Status) seen.get(1)).getStatusCode());
        assertEquals("+1", ((PhoneAuthCredential) seen.get(2)).phoneNumber);
        // A string error from the step becomes a Status carrying that message.
        verify.zza("SESSION_EXPIRED");
        assertEquals("SESSION_EXPIRED", ((Status) seen.get(3)).getStatusMessage());

        zzfq credential = new zzfq("google.com", "s", null);
        // The credential request is marked as linking and given the id token before its step runs;
        // the step's answer then finishes as a Bearer token for google.com.
        new LinkCredentialCallback(manager, credential, delegate).zza(new zzex("r", "id2", 60L, "Bearer"));
        assertTrue(credential.linking);
        assertEquals("id2", credential.idToken);
        ((zzff) steps.get(3)).zza(new zzga("g", "r", 60, false, null, null));
        assertEquals("Bearer g google.com false", seen.get(4));
    }

    @Test
    public void adaptersTellTheDelegate() {
        zzfe answer = new zzfe();
        new ActionCallback(delegate).zza((Object) "x");
        new AuthResultCallback(delegate).zza(answer);
        new StatusAndResultCallback(delegate).zza(answer);
        new NullResultCallback(delegate).zza((Object) answer);
        new ReloadCallback(delegate).zza((Object) "x");
        new StatusResultCallback(delegate).zza(new zzfl("e@x"));
        new TokenCallback(delegate).zza(new zzfn("vid"));
        new ForwardingCallback(new SignInHandler(delegate), null).zza((Object) "x");
        new DelegatingCallback(new AuthResultCallback(delegate)).zza("WEAK_PASSWORD");
        // Order follows the calls: ActionCallback logs done, AuthResultCallback and
        // StatusAndResultCallback pass the answer on, NullResultCallback logs no answer, then
        // reloaded, the email, the verification id, and signed in.
        assertEquals(Arrays.asList("done", answer, answer, "no answer", "reloaded", "e@x", "vid", "signed in"),
                seen.subList(0, 8));
        // DelegatingCallback turns a string error into a Status for its inner callback, keeping
        // the message.
        assertEquals("WEAK_PASSWORD", ((Status) seen.get(8)).getStatusMessage());
    }
}
