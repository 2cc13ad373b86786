/*
 * Starts the app by loading the welcome page and config, then signs in by demo password or Google.
 * Login goes through login, whose answer is stored and passed to AuthCallback; completeLogin then
 * copies the session into static fields and prefs. Other screens read these statics, so they
 * depend on this activity having run.
 */
package mobi.talbevo.app.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.signin.AuthCallback;
import app.signin.AuthRunnable;
import app.signin.ProgressWebViewClient;
import app.signin.WorkerTask;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;

import java.util.Map;

import mobi.talbevo.app.R;
import mobi.talbevo.app.undefman;

import network.RequestQueueSingleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Launcher: loads the app config, offers the demo login when the config enables it, and signs in
 * with Google through Play services.
 */
public class Auth extends AppCompatActivity {
    public static final String DEMO_EMAIL = "demoaccount@example.email";
    /**
     * Static session fields, shared with later screens, that completeLogin fills and other screens
     * read.
     */
    public static String email = "";
    public static String advertisingId = "";
    public static SharedPreferences prefs;
    public static String nonce = "";
    public static String accessToken = "";
    public static String userId = "";
    public static String supportEmail = "";

    public Context activityContext;
    public View demoLoginView;
    public View googleSignInView;
    /**
     * Set by login's answer before AuthCallback sees it; completeLogin reads it, so it must run
     * only after a login answer.
     */
    public JSONObject loginAnswer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        activityContext = this;
        // Other screens use Auth.prefs directly, so it is null until this line runs.
        prefs = getSharedPreferences("talbevo", MODE_PRIVATE);
        email = prefs.getString("email", "");
        demoLoginView = findViewById(R.id.demoLogin);
        googleSignInView = findViewById(R.id.googleSignIn);
        final WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new ProgressWebViewClient(this, findViewById(R.id.progressBar)));
        webView.loadUrl(undefman.apiUrl("welcome"));

        // One callback object with source 0 handles both the config answer and its error.
        final AuthCallback config = new AuthCallback(this, 0);
        RequestQueueSingleton.getInstance(this).add(new JsonObjectRequest(Request.Method.GET, undefman.apiUrl("config"), null, config, config));
        new Thread(new AuthRunnable(this, 0)).start();

        // The handler runs on the main looper, so login starts on the main thread; the message's
        // bundle must hold "password", since Map.of rejects a null value.
        final Handler handler = new Handler(Looper.getMainLooper(), message -> {
            login(Map.of("email", DEMO_EMAIL, "password", message.getData().getString("password")));
            return true;
        });
        // Each click starts its own worker thread, which reports back through the handler above.
        demoLoginView.setOnClickListener(v -> new Thread(new WorkerTask(this, handler, 0)).start());
        googleSignInView.setOnClickListener(v -> signInWithGoogle());
    }

    public void signInWithGoogle() {
        // Disabled so a second request cannot start; only a failure turns it back on.
        googleSignInView.setEnabled(false);
        final AuthCallback callback = new AuthCallback(this, 4);
        final BeginSignInRequest request = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true).setServerClientId(getString(R.string.default_web_client_id)).build())
                .build();
        // One callback listens for success, failure, cancel and completion of the sign-in start.
        Identity.getSignInClient(this).beginSignIn(request).addOnSuccessListener(callback).addOnFailureListener(callback)
                .addOnCanceledListener(callback).addOnCompleteListener(callback);
    }

    /** The sign-in chooser is on its way; the button stays off until it answers. */
    public void handleSignInSuccess() {
        Log.d(undefman.logTag, "Google sign-in started");
    }

    public void handleSignInFailure() {
        googleSignInView.setEnabled(true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != 9002) {
            return;
        }
        try {
            // Throws ApiException when the credential cannot be read, which re-enables the button.
            final SignInCredential credential = Identity.getSignInClient(this).getSignInCredentialFromIntent(data);
            email = credential.getId();
            // Map.of throws if the credential carries no Google id token.
            login(Map.of("id_token", credential.getGoogleIdToken()));
        } catch (ApiException ex) {
            handleSignInFailure();
        }
    }

    /** Posts the login; the answer is kept for completeLogin and judged by AuthCallback. */
    public void login(final Map<String, String> body) {
        final AuthCallback callback = new AuthCallback(this, 1);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, undefman.apiUrl("login"), new JSONObject(body), answer -> {
            // Stored before the callback runs, so anything it triggers that reads loginAnswer sees
            // this answer.
            loginAnswer = answer;
            callback.onResponse(answer);
        }, callback);
        request.setRetryPolicy(undefman.retryPolicy());
        RequestQueueSingleton.getInstance(this).add(request);
    }

    /**
     * Keeps the session of the login answer, sends the update post and, when openNext is set,
     * opens the hub, or MoreDetails where the answer names missing details.
     */
    public void completeLogin(final boolean openNext) {
        // optString gives "" for a missing field, while email keeps its current value as the
        // fallback.
        accessToken = loginAnswer.optString("token");
        userId = loginAnswer.optString("user_id");
        nonce = loginAnswer.optString("nonce");
        supportEmail = loginAnswer.optString("support_email");
        email = loginAnswer.optString("email", email);
        final JSONArray missing = loginAnswer.optJSONArray("missing");
        // apply writes asynchronously; the static fields above are what screens read right away.
        prefs.edit().putString("access_token", accessToken).putString("user_id", userId).putString("nonce", nonce)
                .putString("support_email", supportEmail).putString("email", email)
                .putString("missing_details", missing == null ? "[]" : missing.toString()).apply();
        new Thread(new WorkerTask(this, prefs, 9)).start();
        if (openNext) {
            // Runs on the current thread, choosing 2 when details are missing and 3 otherwise.
            new AuthRunnable(this, missing != null && missing.length() > 0 ? 2 : 3).run();
        }
    }
}
