/*
 * Turns the categories answer into three maps keyed by category key: display names for the
 * spinner, image URLs and the raw category objects. The shared names map is rebuilt in place and
 * the fragment's category adapter is refreshed, then a new selection listener takes the other two
 * maps.
 */
package app.tango;

import android.widget.ImageView;
import android.widget.Spinner;

import com.android.volley.Response;

import java.util.LinkedHashMap;

import mobi.talbevo.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The categories answer: fills the category spinner (placeholder row first) and hands each
 * category's image URL and items to a DenominationSelectListener on it.
 */
public final class CategoriesListener implements Response.Listener<JSONObject> {
    public final CategorySelectListener listener;
    /**
     * Filled in place, so it reaches the screen only through the adapter refreshed after the loop,
     * which must read this same map.
     */
    public final LinkedHashMap<String, String> names;
    public final Spinner categorySpinner, denominationSpinner;
    public final ImageView imageView;

    public CategoriesListener(final CategorySelectListener listener, final LinkedHashMap names, final Spinner categorySpinner, final Spinner denominationSpinner, final ImageView imageView) {
        this.listener = listener;
        this.names = names;
        this.categorySpinner = categorySpinner;
        this.denominationSpinner = denominationSpinner;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(final JSONObject answer) {
        final LinkedHashMap<String, String> imageUrls = new LinkedHashMap<>();
        final LinkedHashMap<String, JSONObject> itemsMap = new LinkedHashMap<>();
        // Clearing first and putting the placeholder under key "" makes it row 0, since a
        // LinkedHashMap keeps insertion order.
        names.clear();
        names.put("", listener.fragment.context.getString(R.string.Pick));
        try {
            final JSONArray categories = answer.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                final JSONObject category = categories.getJSONObject(i);
                // A repeated key overwrites the earlier name but keeps its first position in the
                // order.
                final String key = category.getString("key");
                names.put(key, category.getString("name"));
                // A category without "image" maps to null.
                imageUrls.put(key, category.optString("image", null));
                itemsMap.put(key, category);
            }
        } catch (JSONException ignored) {
        }
        // Reached even after a JSONException, so the spinner shows whatever categories were read
        // before the bad entry.
        listener.fragment.categoryAdapter.notifyDataSetChanged();
        // Each answer replaces the spinner's earlier listener, so only the latest maps are used.
        categorySpinner.setOnItemSelectedListener(new DenominationSelectListener(listener, denominationSpinner, imageUrls, imageView, itemsMap));
    }
}
