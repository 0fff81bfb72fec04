/*
 * SafeParcelable that carries fourteen strings and writes them as one object, pairing each field
 * with its position number from 1 to 14. Every value is final after construction, and CREATOR
 * supplies the reading side.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThirteenFieldParcelable extends safeparcel.AbstractSafeParcelable {
  /**
   * The reading side that Parcelable uses to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<ThirteenFieldParcelable> CREATOR = new ThirteenFieldParcelCreator();

  /**
   * Fourteen string fields, firstValue through fourteenthValue, each holding whatever the
   * constructor received, including null.
   */
  public final String firstValue;
  public final String secondValue;
  public final String thirdValue;
  public final String fourthValue;
  public final String fifthValue;
  public final String sixthValue;
  public final String seventhValue;
  public final String eighthValue;
  public final String ninthValue;
  public final String tenthValue;
  public final String eleventhValue;
  public final String twelfthValue;
  public final String thirteenthValue;
  public final String fourteenthValue;

  /**
   * Arguments go to the fields in the same order, with no checks or conversion.
   */
  public ThirteenFieldParcelable(String firstValue, String secondValue, String thirdValue, String fourthValue,
      String fifthValue, String sixthValue, String seventhValue, String eighthValue, String ninthValue,
      String tenthValue, String eleventhValue, String twelfthValue, String thirteenthValue,
      String fourteenthValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.eighthValue = eighthValue;
    this.ninthValue = ninthValue;
    this.tenthValue = tenthValue;
    this.eleventhValue = eleventhValue;
    this.twelfthValue = twelfthValue;
    this.thirteenthValue = thirteenthValue;
    this.fourteenthValue = fourteenthValue;
  }

  /**
   * Writes the parcelable to the provided Parcel.
   * @param dest - Destination Parcel.
   * @param flags - Unused.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes in field order: firstValue goes with 1 and each following field with the next number,
    // ending with fourteenthValue and 14. The token returned here is kept for the closing call.
    int beginToken = androidx.collection.i_2.Z(dest, 20293);
    androidx.collection.i_2.U(dest, 1, firstValue);
    androidx.collection.i_2.U(dest, 2, secondValue);
    androidx.collection.i_2.U(dest, 3, thirdValue);
    androidx.collection.i_2.U(dest, 4, fourthValue);
    androidx.collection.i_2.U(dest, 5, fifthValue);
    androidx.collection.i_2.U(dest, 6, sixthValue);
    androidx.collection.i_2.U(dest, 7, seventhValue);
    androidx.collection.i_2.U(dest, 8, eighthValue);
    androidx.collection.i_2.U(dest, 9, ninthValue);
    androidx.collection.i_2.U(dest, 10, tenthValue);
    androidx.collection.i_2.U(dest, 11, eleventhValue);
    androidx.collection.i_2.U(dest, 12, twelfthValue);
    androidx.collection.i_2.U(dest, 13, thirteenthValue);
    androidx.collection.i_2.U(dest, 14, fourteenthValue);
    // The saved token is handed back only after all fourteen strings have been written.
    androidx.collection.i_2.d0(dest, beginToken);
  }
}
