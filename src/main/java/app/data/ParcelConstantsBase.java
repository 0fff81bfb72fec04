/*
 * Abstract base whose TYPE_NONE is 0; the static block keeps it from being inlined.
 */
package app.data;

public abstract class ParcelConstantsBase extends ParcelableBase implements NativeBarcodeDetectorCreator {

  public static final int TYPE_NONE;
  static {
    TYPE_NONE = 0;
  }
}
