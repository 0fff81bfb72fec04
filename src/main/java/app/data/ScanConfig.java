/*
 * Value object built from the five slots of a ValueHolder. Its equality and hashing use these
 * fields, so equal configs act as the same map key.
 */
package app.data;

import java.util.Arrays;

import helpers.ObjectsHelper;
import util.ValueHolder;

public final class ScanConfig {
    public final ScanOptions options;
    public final Boolean enabled;
    public final EntryListHolder config;
    public final ImmutableList<FormatHint> targetFormats;
    public final ImmutableList<ExtraFormatHint> extraFormats;

    /**
     * Slots are cast to the field types, so a slot of the wrong type throws ClassCastException.
     */
    public ScanConfig(ValueHolder holder) {
        this.options = (ScanOptions) holder.first;
        this.enabled = (Boolean) holder.second;
        this.config = (EntryListHolder) holder.third;
        this.targetFormats = (ImmutableList) holder.fourth;
        this.extraFormats = (ImmutableList) holder.fifth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScanConfig)) {
            return false;
        }
        ScanConfig scanConfig = (ScanConfig) obj;
        // Each field is compared through ObjectsHelper.equal, and every comparison must hold for
        // the configs to be equal.
        return ObjectsHelper.equal(this.options, scanConfig.options) && ObjectsHelper.equal(null, null) && ObjectsHelper.equal(this.enabled, scanConfig.enabled) && ObjectsHelper.equal(null, null) && ObjectsHelper.equal(this.config, scanConfig.config) && ObjectsHelper.equal(this.targetFormats, scanConfig.targetFormats) && ObjectsHelper.equal(this.extraFormats, scanConfig.extraFormats);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode depends on element order, so any change here must keep hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{this.options, null, this.enabled, null, this.config, this.targetFormats, this.extraFormats});
    }
}
