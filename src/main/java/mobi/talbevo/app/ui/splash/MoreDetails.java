/*
 * Builds one text field per name in the stored "missing_details" list, keyed by that name, and
 * posts all their texts together. On success it clears the stored list and opens the hub; on
 * failure a toast shows and the screen stays.
 */
package mobi.talbevo.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ContextErrorListener;

import com.android.volley.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.MainActivity;
import mobi.talbevo.app.undefman;

import network.PrefsJsonRequest;
import network.RequestQueueSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the details that the login answer named as missing, posts them, then opens the hub.
 */
public class MoreDetails extends AppCompatActivity {
    /**
     * Keeps the list's order; a name listed twice gets two fields, but only the later one is kept
     * here and sent.
     */
    public final Map<String, EditText> fields = new LinkedHashMap<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        try {
            // Needs Auth.prefs, so Auth must have run; malformed JSON keeps only the fields built
            // before it.
            final JSONArray missing = new JSONArray(Auth.prefs.getString("missing_details", "[]"));
            for (int i = 0; i < missing.length(); i++) {
                final EditText field = new EditText(this);
                // The detail's name is the only label the field gets.
                field.setHint(missing.getString(i));
                layout.addView(field);
                fields.put(missing.getString(i), field);
            }
        } catch (JSONException ignored) {
        }
        final Button send = new Button(this);
        send.setText(R.string.ok);
        send.setOnClickListener(v -> submit());
        layout.addView(send);
        setContentView(layout);
    }

    public void submit() {
        final JSONObject body = new JSONObject();
        try {
            for (final Map.Entry<String, EditText> field : fields.entrySet()) {
                // Empty fields are sent as empty strings.
                body.put(field.getKey(), field.getValue().getText().toString());
            }
        } catch (JSONException ignored) {
        }
        RequestQueueSingleton.getInstance(this).add(new PrefsJsonRequest(Request.Method.POST, undefman.apiUrl("details"), body, answer -> {
            // Clearing the list means this screen shows no fields if it opens again.
            Auth.prefs.edit().putString("missing_details", "[]").apply();
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen, so back from the hub does not return here.
            finish();
        }, new ContextErrorListener(this, 0), Auth.prefs));
    }
}
