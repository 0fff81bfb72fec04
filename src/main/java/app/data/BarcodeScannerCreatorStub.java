/*
 * Client-side binder proxy that asks a remote creator service for a scanner. newScanner puts the
 * caller's wrapped binder and the scan parcel into a request and sends it as transaction code 1.
 * It then turns the binder in the reply into a BarcodeScannerStub, reusing a same-process object
 * when the binder returns one.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteCreatorBase;
import wrapper.ObjectWrapper;

public final class BarcodeScannerCreatorStub extends RemoteCreatorBase implements BarcodeScannerCreator {
    public BarcodeScannerCreatorStub(IBinder iBinder) {
        // Binds the proxy to the creator interface descriptor; the remote side must expect the
        // same descriptor.
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator", 1);
    }

    @Override
    public final BarcodeScannerStub newScanner(ObjectWrapper objectWrapper, ScanParcel scanParcel) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Reading the field makes sure the helper class is initialized
        int flag = ParcelConstants.flag;
        parcel.writeStrongBinder(objectWrapper);
        // The 1 goes before the scan parcel's own fields, which is how AIDL marks a non-null
        // parcelable in this write order.
        parcel.writeInt(1);
        scanParcel.writeToParcel(parcel, 0);
        Parcel reply = transact(parcel, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        BarcodeScannerStub barcodeScanner = null;
        // A null binder in the reply gives a null result, so callers must check for null.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (queryLocalInterface instanceof BarcodeScannerStub) {
                barcodeScanner = (BarcodeScannerStub) queryLocalInterface;
            } else {
                barcodeScanner = new BarcodeScannerStub(readStrongBinder);
            }
        }
        // The reply is recycled only after its binder has been read.
        reply.recycle();
        return barcodeScanner;
    }
}
