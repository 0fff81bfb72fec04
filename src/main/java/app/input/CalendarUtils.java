/*
 * Static helpers that sort small integer status codes into boolean groups, turn month and error
 * codes into uppercase names, and obtain a status array from SymptomStatusMapper. The group tests
 * accept only their listed codes and throw for any other value. The name lookups never throw; an
 * unknown code returns the text "null".
 */
package app.input;

import app.dispatch.SymptomStatusMapper;

import java.util.HashMap;

public final class CalendarUtils {

    /**
     * Passes 12 to SymptomStatusMapper.buildArray and returns whatever array that mapper builds.
     */
    public static int[] symptomValues() {
        return SymptomStatusMapper.buildArray(12);
    }

    /**
     * Codes 1 and 3 are true, and 2, 4 and 5 are false. Any other value reaches throw null, which
     * raises NullPointerException, so callers must pass only 1 to 5.
     */
    public static boolean isGroupOne(int status) {
        if (status == 1) return true;
        if (status == 2) return false;
        if (status == 3) return true;
        if (status == 4) return false;
        if (status == 5) return false;
        throw null;
    }

    /**
     * Valid codes are 1 to 48. The result is true for 18–25 and 44–48 and false for 1–17 and
     * 26–43. For example, 20 gives true and 30 gives false, while 0 or 49 throws
     * NullPointerException.
     */
    public static boolean isGroupTwo(int status) {
        if (status == 1) return false;
        if (status == 2) return false;
        if (status == 3) return false;
        if (status == 4) return false;
        if (status == 5) return false;
        if (status == 6) return false;
        if (status == 7) return false;
        if (status == 8) return false;
        if (status == 9) return false;
        if (status == 10) return false;
        if (status == 11) return false;
        if (status == 12) return false;
        if (status == 13) return false;
        if (status == 14) return false;
        if (status == 15) return false;
        if (status == 16) return false;
        if (status == 17) return false;
        if (status == 18) return true;
        if (status == 19) return true;
        if (status == 20) return true;
        if (status == 21) return true;
        if (status == 22) return true;
        if (status == 23) return true;
        if (status == 24) return true;
        if (status == 25) return true;
        if (status == 26) return false;
        if (status == 27) return false;
        if (status == 28) return false;
        if (status == 29) return false;
        if (status == 30) return false;
        if (status == 31) return false;
        if (status == 32) return false;
        if (status == 33) return false;
        if (status == 34) return false;
        if (status == 35) return false;
        if (status == 36) return false;
        if (status == 37) return false;
        if (status == 38) return false;
        if (status == 39) return false;
        if (status == 40) return false;
        if (status == 41) return false;
        if (status == 42) return false;
        if (status == 43) return false;
        if (status == 44) return true;
        if (status == 45) return true;
        if (status == 46) return true;
        if (status == 47) return true;
        if (status == 48) return true;
        throw null;
    }

    /**
     * True for 1 and 2, false for 3 to 5, and NullPointerException for anything else.
     */
    public static boolean isGroupThree(int status) {
        if (status == 1) return true;
        if (status == 2) return true;
        if (status == 3) return false;
        if (status == 4) return false;
        if (status == 5) return false;
        throw null;
    }

    /**
     * Only code 5 is false among 1 to 5. For code 3, groups one and four are true while group
     * three is false.
     */
    public static boolean isGroupFour(int status) {
        if (status == 1) return true;
        if (status == 2) return true;
        if (status == 3) return true;
        if (status == 4) return true;
        if (status == 5) return false;
        throw null;
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending. A null a throws in
     * StringBuilder's constructor, while a null b or c is appended as the text "null".
     */
    public static StringBuilder joinStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void freezeMap(HashMap map) {
        java.util.Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Month 1 is JANUARY and 12 is DECEMBER. 0, 13 and any other value return the four-character
     * string "null", not a null reference.
     */
    public static String monthName(int month) {
        if (month == 1) return "JANUARY";
        if (month == 2) return "FEBRUARY";
        if (month == 3) return "MARCH";
        if (month == 4) return "APRIL";
        if (month == 5) return "MAY";
        if (month == 6) return "JUNE";
        if (month == 7) return "JULY";
        if (month == 8) return "AUGUST";
        if (month == 9) return "SEPTEMBER";
        if (month == 10) return "OCTOBER";
        if (month == 11) return "NOVEMBER";
        if (month == 12) return "DECEMBER";
        return "null";
    }

    /**
     * Only code 1 has a name; every other code returns "null".
     */
    public static String errorName(int errorCode) {
        if (errorCode == 1) return "ERROR";
        return "null";
    }
}
