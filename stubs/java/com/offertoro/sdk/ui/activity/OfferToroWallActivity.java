/*
 * Shows the offer wall: a progress dialog covers the fetch from the backend's "offerwall"
 * endpoint, and each offer becomes a row. A tap on a row, if debounce(true) allows it, opens
 * dialog p, whose button c hands the offer link to WallClickListener. A failed fetch passes the
 * HTTP status, or 2 without a response, to handleError with errorView.
 */
package com.offertoro.sdk.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.offerwall.DismissClickListener;
import app.offerwall.OfferWallBaseActivity;
import app.offerwall.WallClickListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.offertoro.sdk.ui.view.ErrorView;

import config.OfferConfig;
import errors.OfferError;
import mobi.talbevo.app.undefman;
import model.WallType;
import network.RequestQueueSingleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: the offer wall. It lists the offers that the
 * backend replacement serves at "offerwall"; a tap opens the offer's dialog p, whose button c
 * opens the offer through WallClickListener.
 */
public class OfferToroWallActivity extends OfferWallBaseActivity {
    public AlertDialog p;
    public Button c;
    public WallType k = WallType.SDK_WALL;
    public ErrorView errorView;
    public LinearLayout list;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        errorView = new ErrorView(this);
        list.addView(errorView);
        final Button missing = new Button(this);
        missing.setText("Missing reward?");
        missing.setOnClickListener(v -> startActivity(new Intent(this, MissingActivity.class)));
        list.addView(missing);
        setContentView(list);
        progressDialog = ProgressDialog.show(this, null, "Loading offers…");
        RequestQueueSingleton.getInstance(this).add(new JsonObjectRequest(Request.Method.GET, undefman.apiUrl("offerwall?user_id=" + OfferConfig.getInstance().userId), null, answer -> {
            dismissProgress();
            final JSONArray offers = answer.optJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) {
                final JSONObject offer = offers.optJSONObject(i);
                final TextView row = new TextView(this);
                row.setText(offer.optString("title") + " — " + offer.optString("reward"));
                row.setPadding(24, 24, 24, 24);
                row.setOnClickListener(v -> {
                    if (debounce(true)) {
                        openOffer(offer);
                    }
                });
                list.addView(row);
            }
        }, error -> {
            dismissProgress();
            handleError(new OfferError(error.networkResponse == null ? 2 : error.networkResponse.statusCode, "Offers could not be loaded"), errorView);
        }));
    }

    public void openOffer(final JSONObject offer) {
        final LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        final TextView text = new TextView(this);
        text.setText(offer.optString("description"));
        view.addView(text);
        c = new Button(this);
        c.setText("Get " + offer.optString("reward"));
        c.setOnClickListener(new WallClickListener(this, offer.optString("link")));
        view.addView(c);
        final Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new DismissClickListener(this));
        view.addView(close);
        p = new AlertDialog.Builder(this).setTitle(offer.optString("title")).setView(view).show();
    }
}
