/*
 * Hosts the balance and a menu whose buttons carry action names as tags; navigate maps a name to
 * an activity through SCREENS, falling back to this hub. Opened with the "tango" extra, it adds
 * TangoFragment over the hub. refresh loads the balance and shows it only when given a
 * MainActivity.
 */
package mobi.talbevo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.tango.TangoFragment;

import callbacks.ContextErrorListener;

import com.android.volley.Request;
import com.makeopinion.cpxresearchlib.views.CPXWebViewActivity;
import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

import config.OfferConfig;

import java.util.Map;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.more.AndroidActivity;
import mobi.talbevo.app.ui.more.ComputerActivity;
import mobi.talbevo.app.ui.more.HangActivity;
import mobi.talbevo.app.ui.more.IOSActivity;
import mobi.talbevo.app.ui.more.SurveyActivity;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import network.PrefsJsonRequest;
import network.RequestQueueSingleton;

import org.json.JSONObject;

/**
 * The hub: shows the balance and opens every screen. The Tango redeem screen is a fragment that
 * this activity hosts when it is opened for the action "tango".
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Map.of gives an unmodifiable map; a name not listed here opens the hub.
     */
    public static final Map<String, Class<?>> SCREENS = Map.of("android", AndroidActivity.class, "computer", ComputerActivity.class,
            "hang", HangActivity.class, "ios", IOSActivity.class, "survey", SurveyActivity.class,
            "offerwall", OfferToroWallActivity.class, "cpx", CPXWebViewActivity.class);
    public TextView balanceView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        balanceView = findViewById(R.id.balance);
        final ViewGroup menu = findViewById(R.id.menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Each menu child's tag must be a String action name, or the cast fails when tapped.
            menu.getChildAt(i).setOnClickListener(v -> navigate(this, (String) v.getTag()));
        }
        // The savedInstanceState check stops a recreated activity from adding a second fragment
        // over the one Android restores.
        if ("tango".equals(getIntent().getStringExtra("screen")) && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new TangoFragment()).commit();
        }
        refresh(0, this);
    }

    /** Reloads the balance; a hub given as context shows it. */
    public static void refresh(final int source, final Context context) {
        // The answer is cast to JSONObject; a missing "balance" shows as 0.
        RequestQueueSingleton.getInstance(context).add(new PrefsJsonRequest(Request.Method.GET, undefman.apiUrl("balance"), null, answer -> {
            // Other contexts only get the error toast on failure; nothing is shown on success.
            if (context instanceof MainActivity) {
                ((MainActivity) context).balanceView.setText(context.getString(R.string.balance, ((JSONObject) answer).optInt("balance")));
            }
        }, new ContextErrorListener(context, source), Auth.prefs));
    }

    /** Opens the screen that the action names; any other action opens the hub. */
    public static void navigate(final Context context, final String pendingAction) {
        if ("offerwall".equals(pendingAction)) {
            // The offer wall's user id is set just before it opens, from the id kept at login.
            OfferConfig.getInstance().userId = Auth.userId;
        }
        // String.valueOf turns a null action into "null", because a Map.of map throws on a null
        // key; "null" then falls back to the hub while the extra keeps the original value.
        context.startActivity(new Intent(context, SCREENS.getOrDefault(String.valueOf(pendingAction), MainActivity.class)).putExtra("screen", pendingAction));
    }
}
