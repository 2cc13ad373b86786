/*
 * Immutable pair of a dialog title's text and its alignment, both set once in the constructor.
 */
package titles;

import dialogmodel.TextAlignment;

public class DialogTitle {
    public final String text;
    public final TextAlignment alignment;

    public DialogTitle(final String text, final TextAlignment alignment) {
        this.text = text;
        this.alignment = alignment;
    }
}
