package support;

import android.content.Context;

import java.util.List;

import app.ads.AdSize;
import app.ads2.AdLayoutParams;

/** The banner renderer's slot for the sizes an ad response allows. */
public final class AdSupport {
    private AdSupport() {
    }

    /**
     * The slot of the first size, listing the slot of every size in sizes; a fluid-height size
     * takes the fluid slot.
     */
    public static AdLayoutParams sizeFromSpecs(Context context, List<app.ads2.AdSize> specs) {
        AdLayoutParams[] slots = new AdLayoutParams[specs.size()];
        for (int i = 0; i < slots.length; i++) {
            app.ads2.AdSize spec = specs.get(i);
            slots[i] = new AdLayoutParams(context, spec.isFluidHeight ? AdSize.FLUID : new AdSize(spec.width, spec.height));
        }
        AdLayoutParams first = slots[0];
        return new AdLayoutParams(first.sizeString, first.height, first.minHeight, false, first.width,
                first.minWidth, slots, false, first.isFluid, first.isFullWidth, first.isAutoHeight,
                first.isFlexibleSize, first.isInterscroller, false, false);
    }
}
