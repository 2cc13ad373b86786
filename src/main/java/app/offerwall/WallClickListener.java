/*
 * Opens an offer wall URL in WebViewActivity once an advertising ID is fetched. A click asks
 * SdkUtils for the ID. The callback hides the activity's c view. With a non-empty ID it fills the
 * [USER_ID] placeholder, appends gaid and whichever of subid1 to subid3 are set, launches the web
 * view and dismisses p. An empty or null ID only shows a toast.
 */
package app.offerwall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;
import com.offertoro.sdk.ui.activity.WebViewActivity;

import config.OfferConfig;
import model.WallType;
import util.AdIdFetcher;
import util.SdkUtils;

public class WallClickListener implements View.OnClickListener
{
    public final OfferToroWallActivity activity;
    public final String url;

    public WallClickListener(final OfferToroWallActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(final View view) {
        SdkUtils.fetchAdvertisingId(this.activity, new AdIdFetcher.Callback() {
            public void onResult(final String adId) {
                // c is hidden in both outcomes, before the ID is checked.
                WallClickListener.this.activity.c.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(adId)) {
                    final String s = WallClickListener.this.url;
                    final String id;
                    if (WallClickListener.this.activity.k == WallType.SDK_WALL) {
                        id = OfferConfig.getInstance().userId;
                    }
                    else {
                        id = OfferConfig.getInstance().userId;
                    }
                    // Every [USER_ID] occurrence is replaced; e.g. a url ending in ?u=[USER_ID],
                    // with user id 42 and ad id abc, becomes ?u=42&gaid=abc, and with subid1 set
                    // to x it also gains &subid1=x.
                    final Uri.Builder buildUpon = Uri.parse(s != null && id != null ? s.replace("[USER_ID]", id) : null).buildUpon();
                    buildUpon.appendQueryParameter("gaid", adId);
                    final String subId1 = OfferConfig.getInstance().subId1;
                    // A null sub ID is left out of the URL rather than sent empty.
                    if (subId1 != null) {
                        buildUpon.appendQueryParameter("subid1", subId1);
                    }
                    final String subId2 = OfferConfig.getInstance().subId2;
                    if (subId2 != null) {
                        buildUpon.appendQueryParameter("subid2", subId2);
                    }
                    final String subId3 = OfferConfig.getInstance().subId3;
                    if (subId3 != null) {
                        buildUpon.appendQueryParameter("subid3", subId3);
                    }
                    final Context context = WallClickListener.this.activity;
                    final Uri uri = buildUpon.build();
                    final Intent intent = new Intent(context, WebViewActivity.class);
                    // The finished URL, with all query parameters, is passed as the url string
                    // extra.
                    intent.putExtra("url", uri.toString());
                    context.startActivity(intent);
                    WallClickListener.this.activity.p.dismiss();
                }
                else {
                    Toast.makeText(WallClickListener.this.activity, "Can't get advertising ID!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
