/*
 * Device kinds, including a NONE constant alongside the specific models.
 */
package api;

public enum ZioDeviceType {
    NONE,
    ZIO_SR,
    ZIO_XT,
    ZIO_AT,
    ZIO_MONITOR,
    ZIO_MCT;
}
