// Robolectric's hook for the barcode decoder stand-in (stubs/java/app/stubs/barcode/ZxingBarcodeScanner):
// ML Kit's decoder is native code (or a Play services module) that cannot run on the JVM, so under
// Robolectric BarcodeScanning.getClient gives out the ZXing stand-in. Registered in
// src/test/resources/robolectric.properties.
package app.stubs;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.stubs.barcode.ZxingBarcodeScanner;

@Implements(value = BarcodeScanning.class, isInAndroidSdk = false)
public class ShadowBarcodeScanning {
    @Implementation
    protected static BarcodeScanner getClient() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        return new ZxingBarcodeScanner(0);
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // On a device ML Kit starts itself from its content provider (MlKitInitProvider, in the
        // manifest); Robolectric starts no manifest provider, so this does what that provider does.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        return new ZxingBarcodeScanner(options);
    }
}
