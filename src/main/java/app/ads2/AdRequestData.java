/*
 * Holds the targeting values of one ad request and exposes them through the SuperTargetingInfo
 * getters. The constructor stores its arguments as given and splits the optional super-target list
 * into two collections: plain entries go to customTargets in list order, and entries that start
 * with "custom:" are parsed into customFlags.
 */
package app.ads2;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ads.mediation.SuperTargetingInfo;

public final class AdRequestData implements SuperTargetingInfo {
    public final Date birthday;
    public final int gender;
    public final Set<String> keywords;
    public final Location location;
    public final boolean testing;
    public final int childDirectedTag;
    public final ParcelableFlags adSize;
    public final boolean designedForFamilies;
    public final List<String> customTargets;
    public final Map<String, Boolean> customFlags;

    public AdRequestData(Date birthday, int gender, Set keywords, Location location,
                         boolean testing, int childDirectedTag, ParcelableFlags adSize,
                         List superTargets, boolean designedForFamilies,
                         String anchorDomain) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.testing = testing;
        this.childDirectedTag = childDirectedTag;
        this.adSize = adSize;
        this.designedForFamilies = designedForFamilies;
        // Both collections are created for each instance, so they are empty rather than null when
        // superTargets is null or holds only custom entries.
        customTargets = new ArrayList<>();
        customFlags = new HashMap<>();

        if (superTargets != null) {
            // Each element must be a non-null String: a null element throws NullPointerException
            // at startsWith, and a non-String element fails the implicit cast.
            for (String superTarget : (List<String>) superTargets) {
                // Entries of the form "custom:<key>:<true|false>" become flags; other custom entries are skipped.
                if (superTarget.startsWith("custom:")) {
                    // The limit of 3 keeps later colons inside the value. "custom:a:b:c" gives
                    // ["custom", "a", "b:c"], which matches neither true nor false and is dropped.
                    // "custom:mute" gives only two parts and is dropped too.
                    String[] bits = superTarget.split(":", 3);
                    if (bits.length == 3) {
                        if ("true".equals(bits[2])) {
                            // A repeated key keeps the value of its last valid entry, because
                            // HashMap.put replaces the earlier one.
                            customFlags.put(bits[1], Boolean.TRUE);
                        } else if ("false".equals(bits[2])) {
                            customFlags.put(bits[1], Boolean.FALSE);
                        }
                    }
                } else {
                    customTargets.add(superTarget);
                }
            }
        }
    }

    @Override
    @Deprecated
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final boolean isTestDevice() {
        return this.testing;
    }

    @Override
    public final int getChildDirectedTag() {
        return this.childDirectedTag;
    }

    @Override
    @Deprecated
    public final boolean isDesignedForFamilies() {
        return this.designedForFamilies;
    }

    @Override
    @Deprecated
    public final Date getBirthday() {
        return this.birthday;
    }
}
