/*
 * Binder proxy for a remote scanner, passing its binder, the scanner interface descriptor and 1 to
 * the base class.
 */
package app.data;

import android.os.IBinder;

import ipc.RemoteCreatorBase;

public final class BarcodeScannerStub extends RemoteCreatorBase {
    public BarcodeScannerStub(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner", 1);
    }
}
