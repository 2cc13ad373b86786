/*
 * Builds the missing-reward report: fetches offers from the backend's "offerwall" endpoint,
 * creates one row per offer and hands it to MissingImageListener, and lets each row's remove
 * button fade it out. The send button starts disabled. g reports whether any rows remain, and a
 * failed fetch goes to handleError with code 1.
 */
package com.offertoro.sdk.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import adapters.OfferAdapter;

import app.offerwall.ActivityHolderListener;
import app.offerwall.MissingImageListener;
import app.offerwall.OfferWallBaseActivity;
import app.offerwall.RemoveViewAnimatorListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import config.OfferConfig;
import errors.OfferError;
import mobi.talbevo.app.undefman;
import network.RequestQueueSingleton;
import views.MissingItemView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: the missing-reward report. Each offer of the
 * wall becomes a row h once its image loads; a row's remove button fades it out, and the
 * submit view e_3 is enabled while rows are left.
 */
public class MissingActivity extends OfferWallBaseActivity {
    public LinearLayout h;
    public Button e_3;
    public final OfferAdapter.Listener listener = new ActivityHolderListener(this);

    /** The report may be sent while it has rows. */
    public static boolean g(final MissingActivity activity) {
        return activity.h.getChildCount() > 0;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        h = new LinearLayout(this);
        h.setOrientation(LinearLayout.VERTICAL);
        e_3 = new Button(this);
        e_3.setText("Send report");
        e_3.setEnabled(false);
        e_3.setOnClickListener(v -> {
            Toast.makeText(this, "Report sent for " + h.getChildCount() + " offers", Toast.LENGTH_SHORT).show();
            finish();
        });
        root.addView(h);
        root.addView(e_3);
        setContentView(root);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        RequestQueueSingleton.getInstance(this).add(new JsonObjectRequest(Request.Method.GET, undefman.apiUrl("offerwall?user_id=" + OfferConfig.getInstance().userId), null, answer -> {
            final JSONArray offers = answer.optJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) {
                final JSONObject offer = offers.optJSONObject(i);
                final MissingItemView item = new MissingItemView(this, offer.optString("title"));
                item.remove.setOnClickListener(v -> item.animate().alpha(0).setListener(new RemoveViewAnimatorListener(this, item)));
                ImageLoader.getInstance().displayImage(offer.optString("image"), item.image, new MissingImageListener(this, item));
            }
        }, error -> handleError(new OfferError(1, "Offers could not be loaded"), null)));
    }
}
