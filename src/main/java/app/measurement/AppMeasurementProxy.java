/*
 * Declares what a measurement backend offers callers: timing ad-unit exposure, reading ids, user
 * properties and screen state, logging events, setting conditional event params and generating
 * event ids.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {

    void beginAdUnitExposure(String adUnitName);
    void endAdUnitExposure(String adUnitName);
  
    String getAppInstanceId();

    String getGmpAppId();

    int getMaxUserProperties(String appId);

    /**
     * Raw List and Map types are returned, so callers must cast the elements themselves.
     */
    List getConditionalUserProperties(String appId, String origin);

    Map getUserProperties(String appId, String origin, boolean includeInternal);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    void logEvent(String origin, String name, Bundle params);

    void setConditionalEventParams(Bundle conditionalEventParams);

    void setUserProperty(String origin, String name, Bundle value);

    long generateEventId();
}
