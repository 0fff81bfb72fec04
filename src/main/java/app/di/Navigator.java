package app.di;

import java.util.Map;

/**
 * Declares a tracking lifecycle: start, global properties, user identification with properties,
 * reset and event tracking.
 */
public interface Navigator {
    void start();

    void setSuperProperties(Map<String, Object> superProperties);

    void identify(String userId, Map<String, Object> userProperties);

    void reset();

    void track(AnalyticsEvent event);
}
