package app.di;

import java.util.Map;

import collections.EmptyMapHolder;

public interface Navigator {
    void navigate(String route, Map<String, ?> params);

    void back();

    void update(Map<String, ?> params);

    void track(AnalyticsEvent event);

    public static final class Defaults {
        public Defaults() {
        }

        /**
         * Mask bit 1 blanks the route. Bit 2 sends EmptyMapHolder.INSTANCE as params; without it,
         * params is null.
         */
        public static void navigate(Navigator navigator, String route, int mask) {
            if ((mask & 1) != 0) {
                route = "";
            }

            navigator.navigate(route, (mask & 2) != 0 ? EmptyMapHolder.INSTANCE : null);
        }
    }
}
