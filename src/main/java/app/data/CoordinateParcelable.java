/*
 * SafeParcelable holding a mutable latitude and longitude pair. writeToParcel emits both doubles
 * as one object, and CREATOR supplies the reading side.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class CoordinateParcelable extends safeparcel.AbstractSafeParcelable {
  public static final Parcelable.Creator<CoordinateParcelable> CREATOR = new CoordinateParcelCreatorB();
  public double latitude;
  public double longitude;

  /**
   * Leaves both coordinates at 0.0 until the public fields are assigned.
   */
  public CoordinateParcelable() {}

  public CoordinateParcelable(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * Writes the parcelable to the provided Parcel.
   * @param dest - Destination Parcel.
   * @param flags - Unused.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Latitude goes with number 2 and longitude with 3. The token from this opening call is handed
    // to the closing call after both values.
    int beginToken = androidx.collection.i_2.Z(dest, 20293);
    androidx.collection.i_2.P(dest, 2, latitude);
    androidx.collection.i_2.P(dest, 3, longitude);
    androidx.collection.i_2.d0(dest, beginToken);
  }
}
