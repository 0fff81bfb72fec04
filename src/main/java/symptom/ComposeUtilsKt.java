/*
 * Static helpers that concatenate strings, build a uh.c_2 around a node factory and run an init
 * block on it, invoke composable content and then call composer.e, and map small int codes to
 * names.
 */
package symptom;

public final class ComposeUtilsKt {
    public static String concatNumber(String prefix, long number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static uh.c_2 createNode(sh.a_2 nodeFactory, wh.a_2 init) {
        uh.c_2 applier = new uh.c_2<>(nodeFactory);
        // init runs on the new applier before it is returned, so the caller gets it already set
        // up.
        init.a(applier);
        return applier;
    }

    public static void invokeContent(int changed, o1.a_2 content, h1.p2_2 scope, h1.j_2 composer, int value) {
        // The changed flags are boxed and passed third, and composer.e(value) runs only after
        // content returns.
        content.invoke(scope, composer, Integer.valueOf(changed));
        composer.e(value);
    }

    /**
     * Codes 1 to 3 map to names; any other value, 0 included, gives the string "null".
     */
    public static String usageName(int usage) {
        if (usage == 1) {
            return "InMeasureBlock";
        }
        if (usage == 2) {
            return "InLayoutBlock";
        }
        if (usage == 3) {
            return "NotUsed";
        }
        return "null";
    }

    /**
     * Codes 1 to 5 map in order from PENDING_OPEN to CLOSED, so 3 gives OPEN; 0, 6 or any other
     * value gives "null".
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "PENDING_OPEN";
        }
        if (state == 2) {
            return "OPENING";
        }
        if (state == 3) {
            return "OPEN";
        }
        if (state == 4) {
            return "CLOSING";
        }
        if (state == 5) {
            return "CLOSED";
        }
        return "null";
    }
}
