package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Coordinate parcelable with latitude/longitude primitives. */
public final class CoordinateParcelableB extends safeparcel.AbstractSafeParcelable {
  public static final Parcelable.Creator<CoordinateParcelableB> CREATOR = new CoordinateParcelCreator();

  /**
   * Both fields are final and are set only by the constructor.
   */
  public final double latitude;
  public final double longitude;

  public CoordinateParcelableB(double latitude, double longitude) {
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
    int beginToken = androidx.collection.i_2.Z(dest, 20293);
    // Written under ids 1 and 2, whereas CoordinateParcelable uses ids 2 and 3, so the two layouts
    // cannot be read interchangeably.
    androidx.collection.i_2.P(dest, 1, latitude);
    androidx.collection.i_2.P(dest, 2, longitude);
    androidx.collection.i_2.d0(dest, beginToken);
  }
}
