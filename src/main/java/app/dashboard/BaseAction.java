/*
 * Empty abstract base for dashboard MVI intents such as DefaultAction and NoAction.
 */
package app.dashboard;

public abstract class BaseAction implements mvi.MviIntent {
}
