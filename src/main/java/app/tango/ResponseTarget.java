package app.tango;

/**
 * The screen that a redeem answer goes back to.
 */
public class ResponseTarget {
    /**
     * Kept so the redeem answer can reach this screen's views.
     */
    public final TangoFragment fragment;

    public ResponseTarget(final TangoFragment fragment) {
        this.fragment = fragment;
    }
}
