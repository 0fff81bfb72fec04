/*
 * Unrelated static helpers that map small state codes to booleans or names and do small arithmetic
 * and string building. They also construct encoding, listener, flow and service objects through
 * other packages. The boolean mappings throw for codes outside 1 to 4. The name lookup instead
 * returns the text "null" for unknown codes.
 */
package app.input;

import encoding.EncodableTypeF;
import encoding.EncodedWrapper;
import encoding.FlowFactory;

import runtime.AttachedListener;
import runtime.FlowScope;
import runtime.ListenerHost;
import runtime.ResultFlow;

import providers.DefaultServiceProvider;
import services.ListenerCallback;
import services.ServiceProvider;

import time.DurationSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class MiscUtils {

    /**
     * True for 1 and 2, false for 3 and 4, and NullPointerException for any other value.
     */
    public static boolean mapStateToBool(int state) {
        if (state == 1) return true;
        if (state == 2) return true;
        if (state == 3) return false;
        if (state == 4) return false;
        throw null;
    }

    /**
     * True for 1 and 3, false for 2 and 4, and a throw outside 1 to 4.
     */
    public static boolean mapStateToInverseBool(int state) {
        if (state == 1) return true;
        if (state == 2) return false;
        if (state == 3) return true;
        if (state == 4) return false;
        throw null;
    }

    /**
     * Example: a=5, b=2, scale=3 and offset=1 give (5−2)*3+1 = 10.
     */
    public static float scaleOffset(float a, float b, float scale, float offset) {
        return ((a - b) * scale) + offset;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false. With seed 0 and prime 31, true gives
     * 1231*31 = 38161. Larger products wrap silently on int overflow.
     */
    public static int combineHash(boolean flag, int seed, int prime) {
        return (Boolean.hashCode(flag) + seed) * prime;
    }

    public static EncodedWrapper createWrapper(HashMap map, int type, EncodableTypeF typeInfo) {
        java.util.Collections.unmodifiableMap(new HashMap(map));
        return new EncodedWrapper(type, typeInfo);
    }

    /**
     * The listener is registered before it is returned, so the caller receives one already
     * attached to target.
     */
    public static AttachedListener attachListener(ListenerCallback callback, ListenerHost target) {
        AttachedListener listener = new AttachedListener(callback);
        target.register(listener);
        return listener;
    }

    /**
     * Wraps delay in a DurationSource and passes it with the scope to FlowFactory.create.
     */
    public static ResultFlow createFlow(long delay, FlowScope callback) {
        return FlowFactory.create(new DurationSource(delay), callback);
    }

    /**
     * For example, ("a", 1, "-", 2) gives "a1-2".
     */
    public static String joinParts(String prefix, int value, String separator, int suffix) {
        return new StringBuilder(prefix).append(value).append(separator).append(suffix).toString();
    }

    /**
     * The iterator yields a single DefaultServiceProvider. Any Throwable from building it is
     * rethrown as ServiceConfigurationError, with the original as the cause.
     */
    public static Iterator loadServices() {
        try {
            ServiceProvider provider = new DefaultServiceProvider();
            return Arrays.asList(provider).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Codes 1 to 5 have names; any other code returns the text "null".
     */
    public static String stateName(int state) {
        if (state == 1) return "APP_UPDATE_REQUIRED";
        if (state == 2) return "ONBOARDING_REQUIRED";
        if (state == 3) return "BIOMETRICS_REQUIRED";
        if (state == 4) return "LOGIN_REQUIRED";
        if (state == 5) return "LOGIN_OR_BIOMETRICS_REQUIRED";
        return "null";
    }
}
