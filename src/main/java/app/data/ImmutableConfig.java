/*
 * Read-only snapshot of a ConfigBuilder: the constructor copies its six fields once, so later
 * changes to the builder do not show here.
 */
package app.data;

public final class ImmutableConfig {

    public final ClockInfo clock;
    public final FilterInfo filter;
    public final Boolean enabled;
    public final ZoneInfo zone;
    public final SinkInfo sink;
    public final PolicyInfo policy;

    /**
     * Any field left null on the builder stays null here.
     */
    public ImmutableConfig(ConfigBuilder builder) {
        this.clock = builder.clock;
        this.filter = builder.filter;
        this.enabled = builder.enabled;
        this.zone = builder.zone;
        this.sink = builder.sink;
        this.policy = builder.policy;
    }
}
