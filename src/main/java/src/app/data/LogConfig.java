/*
 * Exposes a default level of zero; class initialization also fetches a class-named logger.
 */
package app.data;

import java.util.logging.Logger;

public final class LogConfig {

    public static final int defaultLevel;

    static {
        defaultLevel = 0;
        Logger.getLogger(LogConfig.class.getName());
    }
}
