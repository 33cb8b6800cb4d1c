package ads.display;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class StringArrays {
    /** Adds each element of the array to the list as a string; an element that is not one throws. */
    public static void fillList(JSONArray array, List<String> list) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
    }
}
