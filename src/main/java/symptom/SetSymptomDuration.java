/*
 * An intent that carries an int duration value. equals and hashCode compare that value only, and
 * toString wraps it in the class name.
 */
package symptom;

import app.ui.TextFormat;

public final class SetSymptomDuration extends SymptomIntent {
    public final int value;

    public SetSymptomDuration(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetSymptomDuration)) {
            return false;
        } else {
            SetSymptomDuration that = (SetSymptomDuration)other;
            return this.value == that.value;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a value of 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return TextFormat.build(new StringBuilder("SetSymptomDuration(value="), this.value, ")");
    }
}
