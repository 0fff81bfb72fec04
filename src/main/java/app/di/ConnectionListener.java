package app.di;

/**
 * Receives the new connectivity state as a boolean through onConnectionChanged.
 */
public interface ConnectionListener {
    void onConnectionChanged(boolean isConnected);
}
