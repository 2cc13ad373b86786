/*
 * Binds a list of offer items to recycler rows inflated from item_offer, filling title,
 * description and reward; the other offer adapters extend it and bind rows exactly the same way.
 */
package offers;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.talbevo.app.R;

/**
 * Offer rows: title, text and reward; a tap opens the offer's link.
 */
public class AndroidAdapter extends RecyclerView.Adapter<AndroidAdapter.Holder> {
    /**
     * Kept as passed in, not copied; both the row count and binding read this list directly.
     */
    public final List<? extends AdItem> items;

    public AndroidAdapter(final List<? extends AdItem> items) {
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title, description, reward;

        public Holder(final View row) {
            super(row);
            title = row.findViewById(R.id.offerTitle);
            description = row.findViewById(R.id.offerDescription);
            reward = row.findViewById(R.id.offerReward);
        }
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final AdItem item = items.get(position);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        holder.reward.setText(item.reward);
        // Set on every bind because holders are recycled; the lambda captures this position's
        // item, so a tap opens the link of the offer the row shows now.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
