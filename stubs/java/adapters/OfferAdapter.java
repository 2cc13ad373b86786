package adapters;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: the offer list's listener type.
 */
public class OfferAdapter {
    public interface Listener {
    }
}
