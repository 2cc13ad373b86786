/*
 * Turns the exchange-rate answer into a points price for the chosen face value and currency, and
 * enables the submit button.
 */
package app.tango;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The exchange-rate answer: shows what the chosen card costs in points and enables submit.
 */
public final class ExchangeRateListener implements Response.Listener<JSONObject> {
    public final CategorySelectListener listener;
    public final int faceValue;
    public final String currencyCode;

    public ExchangeRateListener(final CategorySelectListener listener, final int faceValue, final String currencyCode) {
        this.listener = listener;
        this.faceValue = faceValue;
        this.currencyCode = currencyCode;
    }

    @Override
    public void onResponse(final JSONObject answer) {
        final TangoFragment fragment = listener.fragment;
        // Rounds up: a face value of 25 at rate 1.02 gives 25.5, so 26 points. A missing rate
        // gives NaN, which the cast turns into 0.
        final long points = (long) Math.ceil(faceValue * answer.optDouble("rate"));
        fragment.statusText.setText(faceValue + " " + currencyCode + " = " + points + " points");
        fragment.submitButton.setEnabled(true);
    }
}
