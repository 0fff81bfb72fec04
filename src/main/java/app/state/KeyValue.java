/*
 * Chain element that exposes a typed key together with a value of the same type T.
 */
package app.state;

import app.ui.Chain;

public interface KeyValue<T> extends Chain.Element {

    NativeBarcodeDetectorCreator<T> getKey();

    T getValue();
}
