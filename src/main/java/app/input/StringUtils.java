/*
 * Static helpers that build strings from mixed parts, make a one-entry map keyed by a Class, and
 * create a SettingsBuilder named through MathUtils.setName. They also turn registration and job
 * state codes into names, returning the text "null" for unknown codes.
 */
package app.input;

import helpers.MathUtils;
import encoding.EncodedWrapper;
import settings.SettingsBuilder;

import java.util.HashMap;

public final class StringUtils {

    public static String concatThree(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Example: ("v", 1, ".", 2, "") gives "v1.2".
     */
    public static String concatFive(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Mutates the caller's builder, so the returned string also contains whatever the builder held
     * before.
     */
    public static String appendFloatChar(StringBuilder sb, float a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static HashMap newClassMap(Class a, EncodedWrapper b) {
        HashMap map = new HashMap();
        map.put(a, b);
        return map;
    }

    public static SettingsBuilder createNamedSettings(String a) {
        SettingsBuilder builder = new SettingsBuilder();
        MathUtils.setName(builder, a);
        return builder;
    }

    /**
     * Codes 1 to 5 are named; any other code returns "null".
     */
    public static String registrationStateName(int state) {
        if (state == 1) return "ATTEMPT_MIGRATION";
        if (state == 2) return "NOT_GENERATED";
        if (state == 3) return "UNREGISTERED";
        if (state == 4) return "REGISTERED";
        if (state == 5) return "REGISTER_ERROR";
        return "null";
    }

    /**
     * Codes 1 to 4 are named; any other code returns "null".
     */
    public static String jobStateName(int state) {
        if (state == 1) return "IDLE";
        if (state == 2) return "QUEUING";
        if (state == 3) return "QUEUED";
        if (state == 4) return "RUNNING";
        return "null";
    }
}
