package com.bytedance.sdk.openadsdk.core.click;

import unnamed.StringBuilderHelper;
import unnamed.ToStringHelper;

/**
 * Six per-area click switches, all true by default, so a fresh instance lets every area take
 * clicks until a field is set false.
 */
public class ClickArea {
    public boolean clickUpperContentArea = true;
    public boolean clickUpperNonContentArea = true;
    public boolean clickLowerContentArea = true;
    public boolean clickLowerNonContentArea = true;
    public boolean clickButtonArea = true;
    public boolean clickVideoArea = true;

    @Override
    public String toString() {
        // The last label is left open so the helper can append the video flag and the closing
        // brace.
        StringBuilder builder = StringBuilderHelper.create("ClickArea{clickUpperContentArea=").append(this.clickUpperContentArea).append(", clickUpperNonContentArea=").append(this.clickUpperNonContentArea).append(", clickLowerContentArea=").append(this.clickLowerContentArea).append(", clickLowerNonContentArea=").append(this.clickLowerNonContentArea).append(", clickButtonArea=").append(this.clickButtonArea).append(", clickVideoArea=");
        return ToStringHelper.finish(builder, this.clickVideoArea, '}');
    }
}
