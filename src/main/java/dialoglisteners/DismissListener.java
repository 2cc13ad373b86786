/*
 * Receives a dialog's dismiss as the app's DialogHandle, as BaseDialog forwards it.
 */
package dialoglisteners;

public interface DismissListener {
    void onDismiss(DialogHandle dialog);
}
