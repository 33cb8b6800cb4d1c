/*
 * Keeps track of which screen the app is showing and logs a _vs event when it changes.
 * trackScreenView shifts the pending and previous screen fields and posts a DelayedCallTask.
 * logScreenView runs on the worker thread: it closes out the last logged screen's timing, logs the
 * change and records the new screen. Per-activity screen info is cached in a concurrent map,
 * filled by getScreenInfo or restoreScreenState. Much of the behavior branches on the
 * trustedScreenViews flag, which switches to extras-based bundles, trusted origins and the
 * fallback screen.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.app.Activity;
import android.os.Bundle;

import app.common.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenTracker extends BaseInitializer {
    /**
    * The most recently set screen name.
    */
	public String screenName;
    public boolean enabled;
    /** Set while the next manual screen view is to be compared with the current screen. */
    public boolean checkDuplicateScreen;
    public Activity currentActivity;
    /**
    * Screen information cached per activity.
    */
    public final Map<Activity, ConditionalProperty> screenByActivity = new ConcurrentHashMap();
    /**
    * The last logged screen.
    */
    public ConditionalProperty lastLoggedScreen;
    /**
     * The last logged trusted screen, returned by {@link #getCurrentScreen} when no screen has been
     * logged.
     */
    public ConditionalProperty fallbackScreen;

    /**
     * Read by getScreenInfo, where it takes precedence over the per-activity cache when
     * trustedScreenViews is on.
     */
    public volatile ConditionalProperty currentScreen;
    public volatile boolean reportingEnabled;
    public ConditionalProperty previousScreen;
    /**
     * Newest screen passed to trackScreenView; its earlier value moves to previousScreen.
     */
    public volatile ConditionalProperty pendingScreen;
    public final Object lock = new Object();

	public ScreenTracker(MeasurementManager manager) {
		super(manager);
	}

	@Override
    public final boolean isDisabled() {
        return false;
    }

	/**
	* Copies the screen's name, class and id into the bundle. A screen class already in the bundle
	* is kept unless {@code closing} is set; a null screen with {@code closing} set clears the fields.
	*/
	public static void saveScreenState(ConditionalProperty screen, Bundle bundle, boolean closing) {
		// When a non-null screen is given, the bundle already has _sc and closing is false, the
		// bundle is left entirely unchanged, not just its class. A null screen without closing is
		// also a no-op.
		if ((screen == null || !bundle.containsKey("_sc") || closing)) {
			if (screen != null) {
				String str = screen.name;
				if (str != null) {
					bundle.putString("_sn", str);
				} else {
					bundle.remove("_sn");
				}
				String str2 = screen.origin;
				if (str2 != null) {
					bundle.putString("_sc", str2);
				} else {
					bundle.remove("_sc");
				}
				// The timestamp is always written for a non-null screen, while name and class keys
				// are removed when their values are null.
				bundle.putLong("_si", screen.timestamp);
			} else if (closing) {
				bundle.remove("_sn");
				bundle.remove("_sc");
				bundle.remove("_si");
			}
		}
	}

	/**
	 * Makes the given screen the pending one and schedules it to be logged.
	 */
	public final void trackScreenView(Activity activity, ConditionalProperty trigger, boolean trusted) {
		ConditionalProperty previous;
        // The previous screen is captured before the fields shift, so it is the old pending
        // screen, or the older previousScreen if nothing is pending.
        if (pendingScreen == null) {
        	previous = previousScreen;
        } else {
        	previous = pendingScreen;
        }
        ConditionalProperty current = trigger;
        // A trigger without an origin is copied with the activity's simple class name as origin
        // (null with no activity); its other fields carry over.
        if (trigger.origin == null) {
            String screenClass;
            if (activity != null) {
                screenClass = getScreenClassName(activity.getClass(), "Activity");
            } else {
            	screenClass = null;
            }
            current = new ConditionalProperty(trigger.name, screenClass, trigger.timestamp, trigger.trusted, trigger.timeToLive);
        }
        previousScreen = pendingScreen;
        pendingScreen = current;
        long time = manager.clock.elapsedRealtime();
        manager.getTaskScheduler().post(new DelayedCallTask(this, current, previous, time, trusted));
	}

	public final void logScreenView(ConditionalProperty screen, ConditionalProperty current, long elapsed, boolean finish, Bundle extras) {
		checkOnWorkerThread();
        // Only when finishing with a screen already logged is that screen's visible time closed
        // out and engagement time added below.
        boolean isTry = finish && lastLoggedScreen != null;
        if (isTry) {
            markScreenSent(lastLoggedScreen, true, elapsed);
        }
        // An event is logged only if the new screen differs from current in timestamp, origin or
        // name, or current is null. Either way, the new screen becomes lastLoggedScreen afterward.
        if (current == null || current.timestamp != screen.timestamp || !ClientInfo.stringsEqual(current.origin, screen.origin) || !ClientInfo.stringsEqual(current.name, screen.name)) {
            Bundle manifestBundle = new Bundle();
            Bundle isSiblingActivity;
            // With the flag off, extras are ignored and a fresh bundle is used.
            if (manager.settings.getBooleanFlag(null, ConfigFlags.trustedScreenViews)) {
                if (extras != null) {
                    isSiblingActivity = new Bundle(extras);
                } else {
                	isSiblingActivity = new Bundle();
                }
            } else {
            	isSiblingActivity = manifestBundle;
            }
            saveScreenState(screen, isSiblingActivity, true);
            if (current != null) {
                String str4 = current.name;
                if (str4 != null) {
                	isSiblingActivity.putString("_pn", str4);
                }
                String str5 = current.origin;
                if (str5 != null) {
                	isSiblingActivity.putString("_pc", str5);
                }
                isSiblingActivity.putLong("_pi", current.timestamp);
            }
            String str6 = "auto";
            if (isTry) {
                SessionState startupState = manager.getActivityTracker().sessionState;
                // Engagement is measured from the session's last mark and the mark is moved to
                // elapsed. For example, lastTime 1000 and elapsed 4000 add 3000; a zero or
                // negative gap adds nothing but still moves the mark.
                long totalForegroundDuration = elapsed - startupState.lastTime;
                startupState.lastTime = elapsed;
                if (totalForegroundDuration > 0) {
                    manager.getNetworkManager().addEngagementTime(isSiblingActivity, totalForegroundDuration);
                }
            }
            if (manager.settings.getBooleanFlag(null, ConfigFlags.trustedScreenViews)) {
                if (!(manager.settings.isScreenReportingEnabled())) {
                	isSiblingActivity.putLong("_mst", 1);
                }
                // Origin stays auto unless the flag is on and the screen is trusted, which gives
                // app.
                if (screen.trusted) {
                    str6 = "app";
                }
            }
            long time2 = 0;
            if ((manager.settings.getBooleanFlag(null, ConfigFlags.trustedScreenViews))) {
                time2 = manager.clock.wallTimeMillis();
                // A trusted screen with a nonzero timeToLive uses that value as the event time
                // instead of the wall clock.
                if (screen.trusted && screen.timeToLive != 0) {
                    time2 = screen.timeToLive;
                }
                manager.getAppLifecycle().logEventWithoutSignal(str6, "_vs", time2, isSiblingActivity);
            } else {
                MeasurementEventManager eventManager = manager.getAppLifecycle();
                MeasurementManager measurementManager = eventManager.manager;
                eventManager.checkOnWorkerThread();
                time2 = eventManager.manager.clock.wallTimeMillis();
                eventManager.logEventWithoutSignal(str6, "_vs", time2, isSiblingActivity);
            }
        }
        // Set even when no event was logged, so getCurrentScreen reports this screen.
        lastLoggedScreen = screen;
        if ((manager.settings.getBooleanFlag(null, ConfigFlags.trustedScreenViews)) && screen.trusted) {
            fallbackScreen = screen;
        }
        AppMeasurementImpl feature2 = manager.getConfigManager();
        feature2.checkOnWorkerThread();
        feature2.checkInitialized();
        // The config manager receives the new screen through its runOrQueue; it is checked to be
        // on the worker thread and initialized first.
        feature2.runOrQueue(new CurrentScreenTask(feature2, screen));
	}

	public final void markScreenSent(ConditionalProperty current, boolean finished, long elapsed) {
		long time = manager.clock.elapsedRealtime();
        // Exposures are logged at the current elapsed time before the session state is updated.
        manager.getStorage().logAllExposures(time);
        boolean isActive = (current != null && current.enabled);
        // The screen's enabled flag is cleared only when the session update reports true; a null
        // screen is passed to it as inactive.
        if (manager.getActivityTracker().sessionState.update(isActive, finished, elapsed) && current != null) {
        	current.enabled = false;
        }
	}

	/**
	 * Returns the screen cached for the activity, creating it when missing.
	 */
	public final ConditionalProperty getScreenInfo(Activity activity) {
        Preconditions.checkNotNull(activity);
        ConditionalProperty current = this.screenByActivity.get(activity);
        if (current == null) {
            String screenClass = getScreenClassName(activity.getClass(), "Activity");
            // New entries have no name, the activity's class name and a freshly generated id. The
            // cache is filled even when currentScreen is returned instead.
            current = new ConditionalProperty(null, screenClass, manager.getNetworkManager().generateScreenId());
            this.screenByActivity.put(activity, current);
        }
        if (!(manager.settings.getBooleanFlag(null, ConfigFlags.trustedScreenViews))) {
        	return current;
        } else if (this.currentScreen != null) {
        	return this.currentScreen;
        } else {
        	return current;
        }
    }

	/**
     * Stores the screen name only when none is set yet or it equals the stored one.
	*/
	public final void setScreenName(String screenName, ConditionalProperty trigger) {
        checkOnWorkerThread();
        // Shares the tracker's monitor with ScreenNameSetter, which writes screenName under the
        // same lock.
        synchronized (this) {
            if (this.screenName == null || this.screenName.equals(screenName)) {
                this.screenName = screenName;
            }
        }
	}

	public final void restoreScreenState(Activity activity, Bundle bundle) {
		Bundle screenBundle;
		// Nothing is restored when screen reporting is disabled, the saved bundle is null or the
		// nested screen bundle is absent.
		if (!(manager.settings.isScreenReportingEnabled())) {
            return;
        } else if (bundle == null) {
            return;
        } else {
            screenBundle = bundle.getBundle("com.google.app_measurement.screen_service");
        }
		if (screenBundle == null) {
            return;
		}
        // Replaces any screen already cached for the activity, using the saved name, referrer_name
        // and id.
        ConditionalProperty current = new ConditionalProperty(screenBundle.getString("name"), screenBundle.getString("referrer_name"), screenBundle.getLong("id"));
        this.screenByActivity.put(activity, current);
	}

	public final ConditionalProperty getCurrentScreen(boolean trusted) {
		checkInitialized();
        checkOnWorkerThread();
        // For trusted lookups with the flag on, the last logged screen wins, then the fallback
        // screen, and otherwise null.
        if ((manager.settings.getBooleanFlag(null, ConfigFlags.trustedScreenViews)) && trusted) {
            ConditionalProperty lastLoggedScreen = this.lastLoggedScreen;
            ConditionalProperty current = lastLoggedScreen;
            if (lastLoggedScreen != null) {
                return current;
            }
            if (this.fallbackScreen != null) {
            	return this.fallbackScreen;
            }
            return current;
        }
        return this.lastLoggedScreen;
	}

    /**
     * Returns the last part of the class's canonical name, cut to 100 characters.
     */
    public final String getScreenClassName(Class<?> cls, String str) {
        String canonicalName = cls.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes; they get the literal
        // Activity, not the str argument.
        if (canonicalName == null) {
            return "Activity";
        }
        String[] split = canonicalName.split("\\.");
        int length = split.length;
        // For example, a.b.MainActivity yields MainActivity, while a 150-character last segment is
        // cut to its first 100 characters.
        String str2 = length > 0 ? split[length - 1] : "";
        int length2 = str2.length();
        MeasurementConfig measurementConfig = manager.settings;
        String str3 = str2;
        if (length2 <= 100) {
        	return str3;
        } else {
        	return str3.substring(0, 100);
        }
    }
}
