/*
 * Shows survey offers from the "dingads_survey" endpoint. onCreate sets the survey layout, which
 * still uses the recyclerViewAds id for its list, finds the progress view, and queues one
 * authenticated GET request on the activity's own Volley queue. SurveyListener instances get this
 * activity and handle both outcomes, reaching its public fields. The headers carry the bearer
 * token, package, version code and a hash of the last two, and onDestroy stops the queue.
 */
package mobi.talbevo.app.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import offers.SurveyAdapter;
import offers.AdItem;
import offers.SurveyListener;

public class SurveyActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    public Context context;
    public Activity activity;
    public RequestQueue requestQueue;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public List<AdItem> items;
    public SurveyAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        recyclerView = findViewById(R.id.recyclerViewAds);

        context = this;
        activity = this;
        progressBar = findViewById(R.id.progressBar);
        LinearLayout layoutRoot = findViewById(R.id.layoutRoot);
        requestQueue = Volley.newRequestQueue(context);
        String userAgent = new WebView(context).getSettings().getUserAgentString();

        String url = undefman.apiUrl("dingads_survey");
        // The success and error callbacks are two SurveyListener objects bound to this activity.
        // The null body means the request has no payload beyond the URL and headers.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new SurveyListener(this), new SurveyListener(this)) {
            // Volley calls this whenever it sends the request, retries included, so
            // Auth.accessToken is read at that point. A null token results in "Bearer null".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer "+Auth.accessToken);
                headers.put("pkgName", "mobi.talbevo.app");
                String versionCodeInteger = "117";
                headers.put("versionCode", versionCodeInteger);
                // Hash input is "package:version", e.g. "mobi.talbevo.app:117", the same values
                // sent in pkgName and versionCode.
                String s = "mobi.talbevo.app"+":"+versionCodeInteger;
                String hash = undefman.hash("HASH_KEY_PLACEHOLDER", s);
                headers.put("hash", hash);
                return headers;
            }
        };


        objectRequest.setRetryPolicy(undefman.retryPolicy());
        // The queue returned by newRequestQueue is already running. Restarting it around the add
        // means the request is served by the new dispatcher threads.
        requestQueue.stop();
        requestQueue.add(objectRequest);
        requestQueue.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the dispatcher threads after the base teardown, so any requests still queued are
        // not processed.
        requestQueue.stop();
    }

    @Override
    public void onClick(View v) {
        int v_id = v.getId();
    }
}
