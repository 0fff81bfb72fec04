/*
 * SafeParcelable carrying one int and three strings. writeToParcel emits them as a single object
 * in declaration order, and CREATOR provides the reading side.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelParcelable extends safeparcel.AbstractSafeParcelable {
  public static final Parcelable.Creator<LabelParcelable> CREATOR = new LabelParcelCreator();

  public final int count;
  public final String firstText;
  public final String secondText;
  public final String thirdText;

  public LabelParcelable(int count, String firstText, String secondText, String thirdText) {
    this.count = count;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Writes the parcelable to the provided Parcel.
   * @param dest - Destination Parcel.
   * @param flags - Unused.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // count goes with number 1, and firstText, secondText and thirdText go with 2, 3 and 4. The
    // token returned here is handed to the closing call once all four are written.
    int beginToken = androidx.collection.i_2.Z(dest, 20293);
    androidx.collection.i_2.R(dest, 1, count);
    androidx.collection.i_2.U(dest, 2, firstText);
    androidx.collection.i_2.U(dest, 3, secondText);
    androidx.collection.i_2.U(dest, 4, thirdText);
    androidx.collection.i_2.d0(dest, beginToken);
  }
}
