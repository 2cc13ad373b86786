/*
 * Receives a dialog's cancel as the app's DialogHandle, as BaseDialog forwards it.
 */
package dialoglisteners;

public interface CancelListener {
    void onCancel(DialogHandle dialog);
}
