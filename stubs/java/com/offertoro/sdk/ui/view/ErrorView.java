package com.offertoro.sdk.ui.view;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: the wall's error line.
 */
public class ErrorView extends TextView {
    public ErrorView(final Context context) {
        super(context);
    }

    public void a(final String message) {
        setText(message);
    }
}
