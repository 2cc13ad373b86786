package dialoglisteners;

/**
 * A dialog as its listeners see it.
 */
public interface DialogHandle {
    /**
     * Lets a listener close its dialog without holding Android's dialog.
     */
    void dismiss();
}
