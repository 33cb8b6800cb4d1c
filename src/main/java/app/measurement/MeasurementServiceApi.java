/*
 * Declares the measurement service calls: user properties and their conditional forms, consent,
 * event logging and ad-unit exposure. It also covers reads of the identifiers, the current screen
 * name and generated event ids.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementServiceApi {
	void unsetUserProperty(String paramString);

	int getMaxUserProperties(String paramString);

	String getAppInstanceId();

	Map<String, Object> getUserProperties(String origin, String paramString, boolean paramBoolean);

	void setConditionalUserProperty(String origin, String paramString, Bundle paramBundle);

	void setConsent(Bundle paramBundle);

	List<Bundle> getConditionalUserProperties(String origin, String paramString);

	void logEvent(String origin, String paramString, Bundle paramBundle);

	String getGmpAppId();

	void beginAdUnitExposure(String paramString);

	String getCurrentScreenName();

	long generateEventId();

	String getCachedAppInstanceId();

}
