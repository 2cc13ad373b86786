/*
 * Holds six public boolean flags, one per click region, each starting true, and renders them as
 * one text line.
 */
package com.bytedance.sdk.openadsdk.core.click;

public class ClickArea {
    /**
     * Callers read and write these fields directly, so a new instance enables every region until
     * one is set false.
     */
    public boolean clickUpperContentArea = true;
    public boolean clickUpperNonContentArea = true;
    public boolean clickLowerContentArea = true;
    public boolean clickLowerNonContentArea = true;
    public boolean clickButtonArea = true;
    public boolean clickVideoArea = true;

    @Override
    public String toString() {
        // Produces ClickArea{name=value, ...} in field order, e.g. all defaults give
        // "...clickVideoArea=true}".
        StringBuilder builder = new StringBuilder("ClickArea{clickUpperContentArea=").append(this.clickUpperContentArea).append(", clickUpperNonContentArea=").append(this.clickUpperNonContentArea).append(", clickLowerContentArea=").append(this.clickLowerContentArea).append(", clickLowerNonContentArea=").append(this.clickLowerNonContentArea).append(", clickButtonArea=").append(this.clickButtonArea).append(", clickVideoArea=");
        return builder.append(this.clickVideoArea).append('}').toString();
    }
}
