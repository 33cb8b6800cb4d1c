/*
 * Parses a JSON array of size objects into AdSize values. Each value holds a width, a height and a
 * fluid-height flag that cannot change after construction.
 */
package app.ads2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AdSize {
    public final int height;
    public final boolean isFluidHeight;
    public final int width;

    /**
     * Reads one AdSize per array element. A key that is missing leaves 0, 0 or false, and unknown
     * keys are skipped. For example, [{"width":320,"height":50,"x":1}] gives one AdSize(320, 50,
     * false), and an empty array gives an empty list. A wrong token type, such as a string width,
     * makes the reader throw.
     */
    public static List<AdSize> parseList(JsonReader jsonReader) throws IllegalStateException, IOException, NumberFormatException {
        ArrayList<AdSize> arrayList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            int width = 0;
            int height = 0;
            boolean fluidHeight = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if ("width".equals(nextName)) {
                    width = jsonReader.nextInt();
                } else if ("height".equals(nextName)) {
                    height = jsonReader.nextInt();
                } else if ("is_fluid_height".equals(nextName)) {
                    fluidHeight = jsonReader.nextBoolean();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The defaults are reset for each element, so one object's values never leak into the
            // next.
            arrayList.add(new AdSize(width, height, fluidHeight));
        }
        jsonReader.endArray();
        return arrayList;
    }

    public AdSize(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }
}
