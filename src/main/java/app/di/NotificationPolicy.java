package app.di;

/**
 * The push notification settings: the stored push token and the next prompt time.
 */
public interface NotificationPolicy {
    String readNotificationTime();

    void scheduleNextNotification();
}
