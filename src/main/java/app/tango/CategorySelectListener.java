/*
 * Reacts to a country choice. It saves the choice, shows a one-entry loading placeholder in the
 * category spinner, and POSTs the country name as "geo" to the categories endpoint. Replies go to
 * CategoriesListener along with the same placeholder map and both spinners, and errors go to
 * RedeemErrorListener with code 23. The request and its URL are stored on the shared
 * TangoFragment, replacing what it held, and then queued on the fragment's request queue.
 */
package app.tango;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import adapters.MapSpinnerAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import headers.HeaderHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import org.json.JSONObject;

/**
 * Handles country selection: saves it and requests the categories for that country.
 */
public class CategorySelectListener implements AdapterView.OnItemSelectedListener {
    public final TangoFragment fragment;
    public final Spinner countrySpinner, categorySpinner, denominationSpinner;
    public final ImageView flagImage;
    
    public CategorySelectListener(TangoFragment fragment, Spinner countrySpinner, Spinner categorySpinner, Spinner denominationSpinner, ImageView flagImage) {
        this.fragment = fragment;
        this.countrySpinner = countrySpinner;
        this.categorySpinner = categorySpinner;
        this.denominationSpinner = denominationSpinner;
        this.flagImage = flagImage;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt entry, so picking it sends nothing and leaves the category
        // spinner as it was.
        if (position != 0) {
            // The saved value is the spinner index, e.g. 3 for the fourth entry, not the country
            // name.
            Auth.prefs.edit().putInt("saved_country_code_tango", position).apply();
            String selectedCountry = countrySpinner.getSelectedItem().toString();
            // This same map instance is handed to CategoriesListener below, so the listener sees
            // exactly the entries that were shown while loading.
            LinkedHashMap loadingMap = new LinkedHashMap();
            loadingMap.put("Hmmm", "Loading, please wait...");
            fragment.categoryAdapter = new MapSpinnerAdapter<>(fragment.context, R.layout.spinner, loadingMap);
            fragment.categoryAdapter.dropDownLayout = R.layout.spinner_item;
            categorySpinner.setAdapter(fragment.categoryAdapter);
            fragment.url = undefman.apiUrl("tango_get_categories");
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("geo", selectedCountry);
            } catch (Exception ignored) {
            }
            fragment.request = new JsonObjectRequest(
                    Request.Method.POST, fragment.url, requestBody,
                    new CategoriesListener(this, loadingMap, categorySpinner, denominationSpinner, flagImage),
                    new RedeemErrorListener(this, 23)
            ) {
                // Headers are rebuilt on each call from Auth.prefs through HeaderHelper, plus a
                // hash keyed by the putVersionCode result over "mobi.example.app:117". No rnd or
                // asha header is sent here.
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> params = new HashMap<>();
                    StringBuilder builder = new StringBuilder("Bearer ");
                    HeaderHelper.putAuth(Auth.prefs, builder, params, "Authorization", "pkgName", "mobi.example.app");
                    params.put("hash", undefman.hash(HeaderHelper.putVersionCode(117, params, "versionCode", "HASH_KEY_PLACEHOLDER"), "mobi.example.app".concat(":").concat(String.valueOf(117))));
                    return params;
                }
            };
            fragment.request.setRetryPolicy(undefman.retryPolicy());
            fragment.requestQueue.add(fragment.request);
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
