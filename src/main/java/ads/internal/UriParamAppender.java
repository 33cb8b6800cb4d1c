package ads.internal;

import android.net.Uri;
import android.text.TextUtils;

import app.ads2.Transformer;

import java.util.ArrayList;
import java.util.List;

public final class UriParamAppender implements Transformer
{
    /**
     * A raw list expected to hold only Uri elements. The manager argument is not kept.
     */
    public final List uris;

    public UriParamAppender(AdRequestManager manager, List uris)
    {
        this.uris = uris;
    }

    /**
     * Adds the "nas" parameter with the given value to every matching URI, if the value is
     * not empty; other URIs are kept as they are.
     */
    @Override
    public Object apply(Object input)
    {
        List uris = this.uris;
        String value = (String) input;
        ArrayList list = new ArrayList<>();
        // The output keeps input order and size. A null or empty value leaves every URI unchanged.
        for (Uri uri : (List<Uri>) uris)
        {
            if (AdRequestManager.isMatchingUri(uri, AdRequestManager.matchingHosts,
                    AdRequestManager.matchingPaths) && !TextUtils.isEmpty(value))
            {
                list.add(AdRequestManager.appendQueryParameter(uri, "nas", value));
                continue;
            }
            list.add(uri);
        }
        return list;
    }
}
