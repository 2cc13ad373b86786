package com.facetec.sdk;

/**
 * Stand-in for the FaceTec SDK's look of the check screen: its colours.
 */
public class FaceTecCustomization {
    public final int backgroundColor, textColor;

    public FaceTecCustomization(final int backgroundColor, final int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
