package views;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: a row of the missing-reward report.
 */
public class MissingItemView extends LinearLayout {
    public final ImageView image;
    public final Button remove;

    public MissingItemView(final Context context, final String title) {
        super(context);
        image = new ImageView(context);
        addView(image, 96, 96);
        final TextView text = new TextView(context);
        text.setText(title);
        addView(text);
        remove = new Button(context);
        remove.setText("Remove");
        addView(remove);
    }
}
