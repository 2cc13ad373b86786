package errors;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: an error of the wall, with its code (1: close the screen).
 */
public class OfferError extends Exception {
    public final int code;

    public OfferError(final int code, final String message) {
        super(message);
        this.code = code;
    }
}
