/*
 * Maps each text alignment to the Android Gravity value that dialogs apply.
 */
package dialogmodel;

import android.view.Gravity;

public enum TextAlignment {
    CENTER(Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    TextAlignment(final int gravity) {
        this.gravity = gravity;
    }
}
