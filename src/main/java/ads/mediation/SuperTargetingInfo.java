package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * The targeting of an ad request as a mediation adapter reads it.
 */
public interface SuperTargetingInfo {
    @Deprecated
    Date getBirthday();

    @Deprecated
    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    boolean isTestDevice();

    int getChildDirectedTag();

    @Deprecated
    boolean isDesignedForFamilies();
}
