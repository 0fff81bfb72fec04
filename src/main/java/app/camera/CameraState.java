/*
 * An immutable value pairing a nonzero type code with an optional error. It compares equal to any
 * AppInfo with the same type, checked with Ordinals.equal, and an equal error, where null matches
 * only null.
 */
package app.camera;

import app.dispatch.Ordinals;
import symptom.ComposeUtilsKt;

public final class CameraState extends AppInfo {
    public final int type;
    public final AppInfo.Error error;

    public CameraState(int type, CameraErrorInfo error) {
        // The type is an int, and 0 is rejected the way a null reference would be, hence the "Null
        // type" message.
        if (type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.error = error;
    }

    @Override
    public final AppInfo.Error getError() {
        return this.error;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppInfo) {
            AppInfo other = (AppInfo) o;
            if (Ordinals.equal(this.type, other.getType())) {
                AppInfo.Error error = this.error;
                if (error == null ? other.getError() == null : error.equals(other.getError())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, the same prime used as the multiplier. A null error contributes 0,
        // so two states with the same type and no error hash alike.
        int result = (Ordinals.hash(this.type) ^ 0xf4243) * 1000003;
        AppInfo.Error error = this.error;
        return result ^ (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + ComposeUtilsKt.typeName(this.getType()) + ", error=" + this.getError() + '}';
    }


}
