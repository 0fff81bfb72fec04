/*
 * Immutable snapshot that copies the five slots of a ValueHolder into typed fields: options, an
 * entry list, two hint lists and a detector handle.
 */
package app.data;

import util.ValueHolder;

public final class ConfigHolder {
    public final ConfigOptions options;
    public final EntryListHolder config;
    public final ImmutableList<FormatHint> formats;
    public final ImmutableList<ExtraFormatHint> listeners;
    public final DetectorHandle detector;

    /**
     * Each slot is cast to its field's type, so a slot of another type throws ClassCastException
     * here.
     */
    public ConfigHolder(ValueHolder holder) {
        this.options = (ConfigOptions) holder.first;
        this.config = (EntryListHolder) holder.second;
        this.formats = (ImmutableList) holder.third;
        this.listeners = (ImmutableList) holder.fourth;
        this.detector = (DetectorHandle) holder.fifth;
    }
}
