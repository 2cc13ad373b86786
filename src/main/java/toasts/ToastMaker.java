/*
 * Wraps Toast.makeText: makeFromResource looks up a string resource and makeMessage uses the short
 * duration. Each returns the toast without showing it, so callers still have to call show().
 */
package toasts;

import android.content.Context;
import android.widget.Toast;

public final class ToastMaker {
    public static Toast makeText(final Context context, final CharSequence text, final int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeMessage(final Context context, final CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeFromResource(final Context context, final int resId) {
        return makeMessage(context, context.getString(resId));
    }
}
