/*
 * Single-method interface for anything that supplies a LogEncoder through timeSource().
 */
package app.data;

public interface TimeSourceProvider {

    LogEncoder timeSource();
}
