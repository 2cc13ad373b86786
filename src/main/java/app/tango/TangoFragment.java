/*
 * Builds the redeem screen and shares its widgets and state with the listeners through public
 * fields. The first next press swaps the country spinner's listener for a CategorySelectListener,
 * which drives the category and denomination spinners; answers set selectedCode and the price.
 * Submit disables the buttons and starts FaceTec; its callbacks lead to the session token and then
 * the redeem post.
 */
package app.tango;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adapters.MapSpinnerAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facetec.sdk.FaceTecSDK;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.splash.Auth;

import network.RequestQueueSingleton;

/**
 * Gift-card redeem: pick a country (next), a card and an amount, see the price in points, and
 * redeem after the face check. Next then turns into back, which opens the pending action.
 */
public class TangoFragment extends Fragment {
    public Context context;
    public RequestQueue requestQueue;
    public JsonObjectRequest request;
    public String url;
    public MapSpinnerAdapter<String, String> categoryAdapter;
    public MapSpinnerAdapter<Integer, String> denominationAdapter;
    /**
     * Read by FaceSessionTokenListener when the face scan arrives, so it must hold the card chosen
     * at that moment.
     */
    public String selectedCode;
    /**
     * The default "home" is not a key of MainActivity.SCREENS, so if it reaches
     * MainActivity.navigate it opens the hub.
     */
    public String pendingAction = "home";
    public boolean askForReview;
    public EditText inputField;
    public TextView statusText;
    public Button submitButton, nextButton, secondaryButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_tango, container, false);
        // Set to the Activity, which SupportClickListener relies on when it casts this to
        // Activity.
        context = requireActivity();
        requestQueue = RequestQueueSingleton.getInstance(context);
        final Spinner countrySpinner = root.findViewById(R.id.countrySpinner);
        final Spinner categorySpinner = root.findViewById(R.id.categorySpinner);
        final Spinner denominationSpinner = root.findViewById(R.id.denominationSpinner);
        final ImageView cardImage = root.findViewById(R.id.cardImage);
        inputField = root.findViewById(R.id.inputField);
        statusText = root.findViewById(R.id.statusText);
        submitButton = root.findViewById(R.id.submitButton);
        nextButton = root.findViewById(R.id.nextButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        // Prefilled from Auth's static email, which Auth sets from prefs and the login answer.
        inputField.setText(Auth.email);
        // The screen lies over the hub, so its clicks must not reach the hub's buttons.
        root.setOnClickListener(new NoOpClickListener(this));

        final ArrayAdapter<CharSequence> countries = ArrayAdapter.createFromResource(context, R.array.countries, R.layout.spinner);
        countries.setDropDownViewResource(R.layout.spinner_item);
        countrySpinner.setAdapter(countries);
        // Restores the last country by its stored index, 0 when none is saved.
        countrySpinner.setSelection(Auth.prefs.getInt("saved_country_code_tango", 0));
        countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this));
        nextButton.setOnClickListener(v -> {
            // Built only on the first press, so categories load only after the user confirms a
            // country.
            final CategorySelectListener categories = new CategorySelectListener(this, countrySpinner, categorySpinner, denominationSpinner, cardImage);
            countrySpinner.setOnItemSelectedListener(categories);
            // Called directly so categories load for the country already chosen, without waiting
            // for a new selection; the view argument is null and the id 0.
            categories.onItemSelected(countrySpinner, null, countrySpinner.getSelectedItemPosition(), 0);
            nextButton.setText(R.string.back);
            // Replaces this listener, so later presses act as back and the category listener is
            // not rebuilt.
            nextButton.setOnClickListener(new FragmentClickListener(this));
        });
        submitButton.setOnClickListener(v -> redeem());
        secondaryButton.setOnClickListener(new SupportClickListener(this));
        return root;
    }

    /** Starts the face check; its session answer posts the redeem. */
    public void redeem() {
        // All three buttons go off so no second redeem or navigation starts during the check;
        // RedeemErrorListener turns next and secondary back on, not submit.
        submitButton.setEnabled(false);
        nextButton.setEnabled(false);
        secondaryButton.setEnabled(false);
        statusText.setText(R.string.one_moment_please);
        // The callback carries this fragment, which FaceSessionTokenListener later reads for the
        // code, email and queue.
        FaceTecSDK.initialize(context, new FaceTecInitCallback(this, context));
    }
}
