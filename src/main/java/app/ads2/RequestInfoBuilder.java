package app.ads2;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The values an ad request is built from (AdRequest.Builder's params); ImmutableRequestInfo takes
 * a fixed copy of them. -1 in the int fields means not set.
 */
public final class RequestInfoBuilder {
    public Date timestamp;
    public String contentUrl;
    public final List<String> keywords = new ArrayList<>();
    public int priority = -1;
    public final Set<String> deviceIds = new HashSet<>();
    public Location location;
    public final Bundle extras = new Bundle();
    public final Map<Class<? extends Object>, Object> customTargeting = new HashMap<>();
    public String appVersion;
    public String packageName;
    public int tagForChild = -1;
    /** Hashed ids of the devices that get test ads. */
    public final Set<String> testDeviceIds = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
    public final Set<String> contentKeywords = new HashSet<>();
    public boolean isTestMode;
    /** The request's HTTP timeout in milliseconds (AdRequestFactory2 sends it as httpTimeoutMillis). */
    public int version = 60000;
}
