/*
 * Reacts to a category choice. It loads that category's image into the image view and builds a
 * denomination spinner from the category's "items" array, leaving out VARIABLE_VALUE products.
 * Picking a denomination stores "utid_faceValue_currencyCode" as the fragment's selectedCode and
 * POSTs the currency to the exchange-rates endpoint. Replies go to ExchangeRateListener and errors
 * go to RedeemErrorListener with code 24. Both lookups use the keys of the fragment's current
 * categoryAdapter, and all shared state lives on categoryListener.fragment.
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

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles category selection: loads the category image and fills the denomination spinner.
 */
public class DenominationSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Gives access to the fragment whose adapters, buttons, status text, URL and request fields
     * are read and replaced here.
     */
    public final CategorySelectListener categoryListener;
    public final Spinner denominationSpinner;
    /**
     * Both maps are keyed by category key. imageUrls holds image URL strings, and itemsMap holds
     * JSONObjects with an "items" array. Neither map is modified here.
     */
    public final LinkedHashMap imageUrls, itemsMap;
    public final ImageView imageView;
    
    public DenominationSelectListener(CategorySelectListener categoryListener, Spinner denominationSpinner, LinkedHashMap imageUrls, ImageView imageView, LinkedHashMap itemsMap) {
        this.categoryListener = categoryListener;
        this.denominationSpinner = denominationSpinner;
        this.imageUrls = imageUrls;
        this.imageView = imageView;
        this.itemsMap = itemsMap;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt. The count check also rejects a position past the end of the
        // adapter; e.g. position 3 needs at least 4 entries.
        if (position != 0 && categoryListener.fragment.categoryAdapter.getCount() >= position + 1) {
            String selectedKey = categoryListener.fragment.categoryAdapter.getItem(position).getKey();
            // The image URL is looked up by the same key as the category info, so imageUrls and
            // itemsMap must share keys.
            Picasso.get().load((String) imageUrls.get(selectedKey)).into(imageView, null);
            // A category with no entry in itemsMap clears the denomination adapter but leaves the
            // spinner's visibility as it was.
            JSONObject categoryInfo = (JSONObject) itemsMap.get(selectedKey);
            if (categoryInfo != null) {
                // The two maps share integer keys equal to spinner positions. Key 0 holds the
                // "Pick" prompt with a null product, so a selected position can look up its
                // product directly.
                LinkedHashMap cachedProducts = new LinkedHashMap();
                LinkedHashMap productLabels = new LinkedHashMap();
                productLabels.put(0, categoryListener.fragment.context.getString(R.string.Pick));
                cachedProducts.put(0, null);
                try {
                    JSONArray items = categoryInfo.getJSONArray("items");
                    // index counts only offered products, separately from i, so skipped entries
                    // leave no gaps; e.g. items [fixed, variable, fixed] give positions 1 and 2 to
                    // items 0 and 2.
                    int index = 1;
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject product = items.getJSONObject(i);
                        // Variable-value products are not offered
                        if (!product.getString("valueType").equals("VARIABLE_VALUE")) {
                            cachedProducts.put(index, product);
                            String productLabel = product.getString("faceValue") + " " + product.getString("currencyCode");
                            productLabels.put(index, productLabel);
                            index++;
                        }
                    }
                    // A new adapter and a new listener are installed on each category choice,
                    // which drops the previous category's products. The new listener captures this
                    // call's cachedProducts.
                    categoryListener.fragment.denominationAdapter = new MapSpinnerAdapter<>(categoryListener.fragment.context, R.layout.spinner, productLabels);
                    categoryListener.fragment.denominationAdapter.dropDownLayout = R.layout.spinner_item;
                    denominationSpinner.setAdapter(categoryListener.fragment.denominationAdapter);
                    denominationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Picking the prompt disables submit and clears the status text, and
                            // no request is sent.
                            if (position == 0) {
                                categoryListener.fragment.submitButton.setEnabled(false);
                                categoryListener.fragment.statusText.setText("");
                            } else {
                                categoryListener.fragment.statusText.setVisibility(View.VISIBLE);
                                categoryListener.fragment.statusText.setText(R.string.one_moment_please);
                                try {
                                    JSONObject productInfo = (JSONObject) cachedProducts.get(position);
                                    if (productInfo == null) {
                                        // Returns with the "one moment" text still visible.
                                        return;
                                    }
                                    String productUtid = productInfo.getString("utid");
                                    // getInt truncates a fractional face value, e.g. 12.5 becomes
                                    // 12. That int is used in selectedCode and passed to
                                    // ExchangeRateListener.
                                    int faceValue = productInfo.getInt("faceValue");
                                    String currencyCode = productInfo.getString("currencyCode");
                                    // e.g. utid "U123", face value 10 and currency "EUR" give
                                    // "U123_10_EUR".
                                    categoryListener.fragment.selectedCode = productUtid.concat("_").concat(String.valueOf(faceValue)).concat("_").concat(currencyCode);
                                    categoryListener.fragment.url = undefman.apiUrl("tango_get_exchangerates");
                                    JSONObject requestBody = new JSONObject();
                                    try {
                                        requestBody.put("rewardCurrency", currencyCode);
                                    } catch (Exception ignored) {
                                    }
                                    // This overwrites fragment.url and fragment.request, so the
                                    // fragment refers only to the latest exchange-rate request.
                                    categoryListener.fragment.request = new JsonObjectRequest(
                                            Request.Method.POST, categoryListener.fragment.url, requestBody,
                                            new ExchangeRateListener(categoryListener, faceValue, currencyCode),
                                            new RedeemErrorListener(categoryListener, 24)
                                    ) {
                                        @Override
                                        public Map<String, String> getHeaders() {
                                            HashMap<String, String> params = new HashMap<>();
                                            StringBuilder builder = new StringBuilder("Bearer ");
                                            HeaderHelper.putAuth(Auth.prefs, builder, params, "Authorization", "pkgName", "mobi.example.app");
                                            params.put("hash", undefman.hash(HeaderHelper.putVersionCode(117, params, "versionCode", "HASH_KEY_PLACEHOLDER"), "mobi.example.app".concat(":").concat(String.valueOf(117))));
                                            return params;
                                        }
                                    };
                                    categoryListener.fragment.request.setRetryPolicy(undefman.retryPolicy());
                                    categoryListener.fragment.requestQueue.add(categoryListener.fragment.request);
                                } catch (JSONException ignored) {
                                    return;
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    // Reached only after the adapter was built. A JSONException from the items
                    // array skips this line and leaves the spinner's visibility unchanged.
                    denominationSpinner.setVisibility(View.VISIBLE);
                } catch (JSONException ignored) {
                }
            } else {
                denominationSpinner.setAdapter(null);
            }
        } else {
            // The prompt or an out-of-range position hides the denomination spinner but keeps its
            // old adapter.
            denominationSpinner.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
