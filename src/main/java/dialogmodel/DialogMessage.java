/*
 * Wraps a message's text with its alignment; MessageDialog sets the text and applies the
 * alignment's gravity once shown.
 */
package dialogmodel;

public class DialogMessage {
    public static class TextMessage {
        public final String text;
        public final TextAlignment alignment;

        public TextMessage(final String text, final TextAlignment alignment) {
            this.text = text;
            this.alignment = alignment;
        }
    }
}
