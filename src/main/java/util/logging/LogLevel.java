/*
 * Logging levels DEBUG, INFO and ERROR, plus NONE.
 */
package util.logging;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE;
}
