package app.di;

/**
 * Implementations expose only a name that identifies the policy.
 */
public interface NotificationPolicy {
    String name();
}
