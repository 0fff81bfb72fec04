package app.di;

/**
 * A switch that reports whether it is available separately from its on/off state, which setEnabled
 * changes.
 */
public interface Toggle {
    boolean isAvailable();

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
