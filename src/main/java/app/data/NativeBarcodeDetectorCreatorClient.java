/*
 * Client-side binder proxy that asks a remote creator for a native barcode detector. newDetector
 * packs the wrapped object's binder and the logger config into a request, sends transaction 1, and
 * turns the returned binder into a NativeBarcodeDetector, reusing a local object when the binder
 * has one.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeBarcodeDetectorCreatorClient extends binder.RemoteCreatorBase implements NativeBarcodeDetectorCreator {

  public NativeBarcodeDetectorCreatorClient(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator", 1);
  }

  /**
   * Create a new native BarcodeDetector object.
   */
  @Override
  public NativeBarcodeDetector newDetector(dynamic.ObjectWrapper objectWrapper, AppAnalytics clearcutLoggerConfig) throws RemoteException {
    Parcel _data = obtainData();
    _data.writeStrongBinder(objectWrapper);
    // Marks the following parcelable as present.
    _data.writeInt(1);
    // clearcutLoggerConfig must be non-null, because it is written after the presence marker with
    // no check.
    clearcutLoggerConfig.writeToParcel(_data, 0);
    Parcel _reply = transactAndReadReply(_data, 1);
    NativeBarcodeDetector _result;
    IBinder iBinder = _reply.readStrongBinder();
    // A null binder in the reply gives a null result instead of an exception.
    if (iBinder == null) {
      _result = null;
    } else {
      IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
      // A local object that implements NativeBarcodeDetector is returned as it is; any other
      // binder is wrapped in a new NativeBarcodeDetector.
      _result = (iInterface instanceof NativeBarcodeDetector) ? (NativeBarcodeDetector) iInterface : new NativeBarcodeDetector(iBinder);
    }
    // The reply is recycled only after the binder has been read out of it.
    _reply.recycle();
    return _result;
  }
}
