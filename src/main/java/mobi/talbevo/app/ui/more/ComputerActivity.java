/*
 * Shows computer offers fetched from the "dingads_computer" endpoint. onCreate sets the computer
 * layout, picks up its list and progress views, and sends a single GET request through a
 * per-activity Volley queue. The same ComputerListener type handles both the reply and any
 * failure, and it is given this activity, whose public fields it can then reach. An anonymous
 * request subclass supplies the headers: bearer token, package, version code and a hash over
 * package and version. The queue is stopped in onDestroy.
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

import offers.ComputerListener;
import offers.ComputerAdapter;
import offers.ComputerItem;

public class ComputerActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    public Context context;
    public Activity activity;
    public RequestQueue requestQueue;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public List<ComputerItem> items;
    public ComputerAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer);

        recyclerView = findViewById(R.id.recyclerViewComputer);

        context = this;
        activity = this;
        progressBar = findViewById(R.id.progressBar);
        LinearLayout layoutRoot = findViewById(R.id.layoutRoot);
        requestQueue = Volley.newRequestQueue(context);
        String userAgent = new WebView(context).getSettings().getUserAgentString();

        String url = undefman.apiUrl("dingads_computer");
        // Two ComputerListener objects bound to this activity serve as the success and error
        // callbacks. With a null body, the GET carries only the URL and headers.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new ComputerListener(this), new ComputerListener(this)) {
            // This runs when Volley sends the request, including any retry under the configured
            // policy. The token therefore comes from Auth.accessToken as it stands at that moment,
            // and a null token yields "Bearer null".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer "+Auth.accessToken);
                headers.put("pkgName", "mobi.talbevo.app");
                String versionCodeInteger = "117";
                headers.put("versionCode", versionCodeInteger);
                // Signs the package and version code joined by a colon, e.g.
                // "mobi.talbevo.app:117", matching the pkgName and versionCode headers.
                String s = "mobi.talbevo.app"+":"+versionCodeInteger;
                String hash = undefman.hash("HASH_KEY_PLACEHOLDER", s);
                headers.put("hash", hash);
                return headers;
            }
        };


        objectRequest.setRetryPolicy(undefman.retryPolicy());
        // The queue is already running after newRequestQueue. Stopping it, adding the request and
        // then starting it again means the request is picked up only by the restarted dispatchers.
        requestQueue.stop();
        requestQueue.add(objectRequest);
        requestQueue.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads after the base teardown, so any request left in the queue
        // goes unprocessed.
        requestQueue.stop();
    }

    @Override
    public void onClick(View v) {
        int v_id = v.getId();
    }
}
