/*
 * Loads an offer list for the "dingads_android" endpoint. onCreate inflates the ads layout, finds
 * the list and progress views, and queues one authenticated GET request on a Volley queue that
 * belongs to this activity. Both results and errors go to AndroidListener objects that receive
 * this activity, so its view and list fields are public. The request headers carry the bearer
 * token, the package name, the version code and a hash of those two values, and onDestroy stops
 * the queue.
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

import offers.AndroidListener;
import offers.AndroidAdapter;
import offers.AdItem;

public class AndroidActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    public Context context;
    public Activity activity;
    public RequestQueue requestQueue;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public List<AdItem> items;
    public AndroidAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        recyclerView = findViewById(R.id.recyclerViewAds);

        context = this;
        activity = this;
        progressBar = findViewById(R.id.progressBar);
        LinearLayout layoutRoot = findViewById(R.id.layoutRoot);
        requestQueue = Volley.newRequestQueue(context);
        String userAgent = new WebView(context).getSettings().getUserAgentString();

        String url = undefman.apiUrl("dingads_android");
        // The response listener and the error listener are two separate AndroidListener instances,
        // each bound to this activity. The body is null, so only the URL and headers are sent.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new AndroidListener(this), new AndroidListener(this)) {
            // Volley calls this each time it performs the request, so Auth.accessToken is read at
            // send time, not in onCreate. A null token would produce the header value "Bearer
            // null".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer "+Auth.accessToken);
                headers.put("pkgName", "mobi.talbevo.app");
                String versionCodeInteger = "117";
                headers.put("versionCode", versionCodeInteger);
                // Hash input joins the same package and version values sent above, e.g.
                // "mobi.talbevo.app:117"; change one and not the other and the headers disagree.
                String s = "mobi.talbevo.app"+":"+versionCodeInteger;
                String hash = undefman.hash("HASH_KEY_PLACEHOLDER", s);
                headers.put("hash", hash);
                return headers;
            }
        };


        objectRequest.setRetryPolicy(undefman.retryPolicy());
        // newRequestQueue has already started the queue. Because it is stopped first, the added
        // request waits until fresh dispatcher threads start on the next line.
        requestQueue.stop();
        requestQueue.add(objectRequest);
        requestQueue.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the queue's dispatcher threads, so requests still waiting are not processed once
        // the screen is gone.
        requestQueue.stop();
    }

    @Override
    public void onClick(View v) {
        int v_id = v.getId();
    }
}
