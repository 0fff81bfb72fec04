/*
 * Mutable holder whose six public fields are copied into an ImmutableConfig.
 */
package app.data;

public final class ConfigBuilder {

    public ClockInfo clock;
    public FilterInfo filter;
    public Boolean enabled;
    public ZoneInfo zone;
    public SinkInfo sink;
    public PolicyInfo policy;
}
