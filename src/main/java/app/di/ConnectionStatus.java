package app.di;

/**
 * Reports through isConnected whether a connection is currently up.
 */
public interface ConnectionStatus {
    boolean isConnected();
}
