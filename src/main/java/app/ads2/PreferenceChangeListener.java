/*
 * Handles a preference change by looking up the changed key in keysByName, a map from key to a set
 * of values. Only when that set contains the new value does it reapply the owner's ad request
 * decision with -1 and the ad result's wall time.
 */
package app.ads2;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class PreferenceChangeListener implements
    PrefChangeListener
{
  public final PreferenceOwner owner;
  public final Map keysByName;

  @Override
  public final void onSharedPreferenceChanged(
      SharedPreferences sharedPreferences,
      String key,
      String value

  )
  {
    PreferenceOwner removeObserver = owner;
    Map observers = keysByName;
    boolean containsKey;
    if (removeObserver == null)
    {
      // throw null raises a NullPointerException when no owner was given.
      throw null;
    }
    containsKey = observers.containsKey(key);
    // For example, with keysByName {k -> {a}}, changing k to a triggers the call, while changing k
    // to b or changing key j does nothing.
    if (containsKey && ((Set) observers.get(key)).contains(value))
    {
      AdHolder2 holder = removeObserver.holder;
      holder.adRequest.applyNpaDecision(-1, holder.adResult.wallTimeMillis());
    }
  }

  public PreferenceChangeListener(PreferenceOwner owner, Map keysByName)
  {

    this.owner = owner;
    this.keysByName = keysByName;
  }


}
