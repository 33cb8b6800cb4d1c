/*
 * Per-app record whose accessors each call the task scheduler's checkThread before touching a
 * field. Each setter compares the new value with the old one and ORs the result into dirty. So
 * dirty turns true on the first real change and stays true, because nothing in this class clears
 * it. Setting an equal value leaves dirty as it was. The origin, origin-prefix and event-name
 * setters store empty text as null. incrementEventIndex wraps the bundle index back to zero once
 * it passes Integer.MAX_VALUE.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.Preconditions;

public final class ConditionalUserPropertyRecord {
    /**
     * Set by any changing setter and by incrementEventIndex; only outside code can reset it to
     * false.
     */
    public boolean dirty;
    public String originName;
    public String appName;
    public long triggerEventIndex;
    public String packageName;
    public long triggeredTimestamp;
    public long triggerTimestamp;
    public long sessionTimestamp;
    /**
     * Bundle index: setEventIndex rejects negatives, and incrementEventIndex wraps to 0 past
     * Integer.MAX_VALUE.
     */
    public long eventIndex;
    public long sessionCount;
    public long triggerId;
    public long deleteTimestamp;
    public String appInstanceId;
    public long timeToLiveTimestamp;
    public String origin;
    /**
     * Three-state flag in which null is distinct from false; setActiveFlag treats null-to-null as
     * no change.
     */
    public Boolean activeFlag;
    public String originPrefix;
    public long uploadTimestamp;
    public String timedOutEventName;
    public long triggerEventTimestamp;
    /**
     * Holds a copy made by setTriggerEvents, but getTriggerEvents returns this list itself, so
     * edits made through the returned list do not set dirty.
     */
    public List<String> triggerEvents;
    public String eventName;
    public long creationTimestamp;
    public boolean active;
    public long retryTimestamp;
    public long timeToLive;
    public long expiredTimestamp;
    public long lastSyncTimestamp;
    public String appIdPrefix;
    public boolean expired;
    public final MeasurementManager manager;
    public final String appId;

    /**
     * Rejects a null manager or an empty appId before storing them, then runs the same thread
     * check as every accessor.
     */
    public ConditionalUserPropertyRecord(MeasurementManager measurementManager, String appId) {
        Preconditions.checkNotNull(measurementManager);
        Preconditions.checkNotEmpty(appId);
        this.manager = measurementManager;
        this.appId = appId;
        measurementManager.getTaskScheduler().checkThread();
    }

    public final long getTimeToLive() {
        this.manager.getTaskScheduler().checkThread();
        return this.timeToLive;
    }

    public final String getOrigin() {
        this.manager.getTaskScheduler().checkThread();
        return this.origin;
    }

    public final void setTimeToLive(long value) {
        this.manager.getTaskScheduler().checkThread();
        // Same pattern as the other long and boolean setters: setting timeToLive from 5 to 5
        // leaves dirty unchanged, while 5 to 6 sets it to true.
        this.dirty |= this.timeToLive != value;
        this.timeToLive = value;
    }

    public final long getTriggerTimestamp() {
        this.manager.getTaskScheduler().checkThread();
        return this.triggerTimestamp;
    }

    public final String getOriginName() {
        this.manager.getTaskScheduler().checkThread();
        return this.originName;
    }

    public final boolean isActive() {
        this.manager.getTaskScheduler().checkThread();
        return this.active;
    }

    public final void setTriggerTimestamp(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.triggerTimestamp != value;
        this.triggerTimestamp = value;
    }

    public final long getCreationTimestamp() {
        this.manager.getTaskScheduler().checkThread();
        return this.creationTimestamp;
    }

    public final void setCreationTimestamp(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.creationTimestamp != value;
        this.creationTimestamp = value;
    }

    public final void setOrigin(String value) {
        this.manager.getTaskScheduler().checkThread();
        // Empty text becomes null before the comparison, so setting "" while the field is null
        // counts as no change.
        String newValue = TextUtils.isEmpty(value) ? null : value;
        this.dirty |= !ClientInfo.stringsEqual(this.origin, newValue);
        this.origin = newValue;
    }

    public final void setOriginName(String value) {
        this.manager.getTaskScheduler().checkThread();
        // There is no empty-to-null mapping here, so an empty name is stored as given.
        this.dirty |= !ClientInfo.stringsEqual(this.originName, value);
        this.originName = value;
    }

    public final String getAppId() {
        this.manager.getTaskScheduler().checkThread();
        return this.appId;
    }

    public final void setTriggeredTimestamp(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.triggeredTimestamp != value;
        this.triggeredTimestamp = value;
    }

    public final long getTriggerEventIndex() {
        this.manager.getTaskScheduler().checkThread();
        return this.triggerEventIndex;
    }

    public final void setActive(boolean value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.active != value;
        this.active = value;
    }

    public final String getAppInstanceId() {
        this.manager.getTaskScheduler().checkThread();
        return this.appInstanceId;
    }

    public final void setTriggerEventIndex(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.triggerEventIndex != value;
        this.triggerEventIndex = value;
    }

    public final void incrementEventIndex() {
        this.manager.getTaskScheduler().checkThread();
        long next = this.eventIndex + 1;
        // The index wraps: from 2147483647 the next value, 2147483648, exceeds the limit, so a
        // warning with the app id passed through wrapSensitive is logged and the index restarts at
        // 0.
        if (next > Integer.MAX_VALUE) {
            this.manager.getLogger().warnLogger.log("Bundle index overflow. appId", AnalyticsLogger.wrapSensitive(this.appId));
            next = 0L;
        }
        // dirty is set without any comparison, unlike in the setters.
        this.dirty = true;
        this.eventIndex = next;
    }

    public final void setAppInstanceId(String value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= !ClientInfo.stringsEqual(this.appInstanceId, value);
        this.appInstanceId = value;
    }

    public final void setTriggerId(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.triggerId != value;
        this.triggerId = value;
    }

    public final String getPackageName() {
        this.manager.getTaskScheduler().checkThread();
        return this.packageName;
    }

    public final void setEventIndex(long value) {
        boolean valid = value >= 0;
        // A negative value fails here, before the thread check and before any field changes.
        Preconditions.checkArgument(valid);
        this.manager.getTaskScheduler().checkThread();
        boolean wasDirty = this.dirty;
        // The non-short-circuit | gives the same result as the |= form used by the other setters.
        this.dirty = this.eventIndex != value | wasDirty;
        this.eventIndex = value;
    }

    public final void setPackageName(String value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= !ClientInfo.stringsEqual(this.packageName, value);
        this.packageName = value;
    }

    public final long getTriggeredTimestamp() {
        this.manager.getTaskScheduler().checkThread();
        return this.triggeredTimestamp;
    }

    public final long getTriggerId() {
        this.manager.getTaskScheduler().checkThread();
        return this.triggerId;
    }

    public final void setAppName(String value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= !ClientInfo.stringsEqual(this.appName, value);
        this.appName = value;
    }

    public final void setExpiredTimestamp(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.expiredTimestamp != value;
        this.expiredTimestamp = value;
    }

    public final long getTimeToLiveTimestamp() {
        this.manager.getTaskScheduler().checkThread();
        return this.timeToLiveTimestamp;
    }

    public final String getAppIdPrefix() {
        this.manager.getTaskScheduler().checkThread();
        return this.appIdPrefix;
    }

    public final boolean isExpired() {
        this.manager.getTaskScheduler().checkThread();
        return this.expired;
    }

    public final long getTriggerEventTimestamp() {
        this.manager.getTaskScheduler().checkThread();
        return this.triggerEventTimestamp;
    }

    public final String getOriginPrefix() {
        this.manager.getTaskScheduler().checkThread();
        return this.originPrefix;
    }

    public final void setOriginPrefix(String value) {
        this.manager.getTaskScheduler().checkThread();
        String newValue = TextUtils.isEmpty(value) ? null : value;
        this.dirty |= !ClientInfo.stringsEqual(this.originPrefix, newValue);
        this.originPrefix = newValue;
    }

    public final void setAppIdPrefix(String value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= !ClientInfo.stringsEqual(this.appIdPrefix, value);
        this.appIdPrefix = value;
    }

    public final void setExpired(boolean value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.expired != value;
        this.expired = value;
    }

    public final Boolean getActiveFlag() {
        this.manager.getTaskScheduler().checkThread();
        return this.activeFlag;
    }

    public final void setActiveFlag(Boolean value) {
        this.manager.getTaskScheduler().checkThread();
        boolean wasDirty = this.dirty;
        Boolean current = this.activeFlag;
        // Null-tolerant equality: null against null counts as the same, null against a value
        // counts as different, and otherwise Boolean.equals decides. Any difference sets dirty.
        boolean same = current == null && value == null ? true : (current == null ? false : current.equals(value));
        this.dirty = wasDirty | same ^ true;
        this.activeFlag = value;
    }

    public final String getEventName() {
        this.manager.getTaskScheduler().checkThread();
        return this.eventName;
    }

    // Returns the stored value and clears it.
    public final String takeTimedOutEventName() {
        this.manager.getTaskScheduler().checkThread();
        String value = this.timedOutEventName;
        // Clearing goes through the setter, so taking a non-null name also marks the record dirty.
        this.setTimedOutEventName(null);
        return value;
    }

    public final List<String> getTriggerEvents() {
        this.manager.getTaskScheduler().checkThread();
        return this.triggerEvents;
    }

    public final void setTimeToLiveTimestamp(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.timeToLiveTimestamp != value;
        this.timeToLiveTimestamp = value;
    }

    public final long getEventIndex() {
        this.manager.getTaskScheduler().checkThread();
        return this.eventIndex;
    }

    public final void setTimedOutEventName(String value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= !ClientInfo.stringsEqual(this.timedOutEventName, value);
        this.timedOutEventName = value;
    }

    public final void setTriggerEvents(List<String> list) {
        this.manager.getTaskScheduler().checkThread();
        List<String> current = this.triggerEvents;
        // Returns early when both lists are null or equal element by element, leaving dirty
        // untouched.
        if (current == null && list == null || current != null && current.equals(list)) {
            return;
        }
        this.dirty = true;
        // Stores a new ArrayList copy, so later edits to the caller's list do not reach this
        // record.
        this.triggerEvents = list != null ? new ArrayList<String>(list) : null;
    }

    public final String getAppName() {
        this.manager.getTaskScheduler().checkThread();
        return this.appName;
    }

    public final void setTriggerEventTimestamp(long value) {
        this.manager.getTaskScheduler().checkThread();
        this.dirty |= this.triggerEventTimestamp != value;
        this.triggerEventTimestamp = value;
    }

    public final void setEventName(String value) {
        this.manager.getTaskScheduler().checkThread();
        // As in setOrigin, empty text becomes null before the comparison and the store.
        String newValue = TextUtils.isEmpty(value) ? null : value;
        this.dirty |= !ClientInfo.stringsEqual(this.eventName, newValue);
        this.eventName = newValue;
    }

    public final long getExpiredTimestamp() {
        this.manager.getTaskScheduler().checkThread();
        return this.expiredTimestamp;
    }
}
