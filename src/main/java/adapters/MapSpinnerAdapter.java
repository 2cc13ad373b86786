/*
 * Adapts a map to spinner rows: getCount and getItem read the map on every call, and getView and
 * getDropDownView both build their row through row, differing only in the layout they inflate.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Spinner rows from a map, in its order: a row shows the value, getItem gives the entry. The map
 * is read at each call, so a change to it shows after notifyDataSetChanged.
 */
public class MapSpinnerAdapter<K, V> extends BaseAdapter {
    public final Context context;
    public final int layout;
    public final Map<K, V> map;
    /**
     * Starts equal to layout in the constructor; it is not final, so a caller may set a separate
     * drop-down layout before the spinner draws.
     */
    public int dropDownLayout;

    public MapSpinnerAdapter(final Context context, final int layout, final Map<K, V> map) {
        this.context = context;
        this.layout = layout;
        this.dropDownLayout = layout;
        this.map = map;
    }

    @Override
    public int getCount() {
        return map.size();
    }

    @Override
    public Map.Entry<K, V> getItem(final int position) {
        // Copies all entries into a new list on each call, so a lookup costs time linear in the
        // map size; position follows the map's iteration order and must be below getCount.
        return new ArrayList<>(map.entrySet()).get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return row(layout, position, convertView, parent);
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return row(dropDownLayout, position, convertView, parent);
    }

    private View row(final int rowLayout, final int position, final View convertView, final ViewGroup parent) {
        // A recycled convertView is reused as is; the cast needs the inflated layout's root to be
        // a TextView.
        final TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(rowLayout, parent, false));
        // String.valueOf turns a null value into the text "null" instead of failing.
        view.setText(String.valueOf(getItem(position).getValue()));
        return view;
    }
}
