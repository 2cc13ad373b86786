package facetheme;

import com.facetec.sdk.FaceTecCustomization;

/**
 * The face check's looks: standard light, low light and dynamic dimming.
 */
public final class FaceThemes {
    /**
     * Each look is built once when the class is first used and shared by every caller.
     */
    public static final FaceTecCustomization standard = new FaceTecCustomization(0xFFFFFFFF, 0xFF1B1B1B);
    public static final FaceTecCustomization lowLight = new FaceTecCustomization(0xFFFFFFFF, 0xFF000000);
    public static final FaceTecCustomization dynamicDimming = new FaceTecCustomization(0xFF000000, 0xFFFFFFFF);
}
