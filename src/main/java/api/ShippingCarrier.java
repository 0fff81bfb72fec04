/*
 * Maps each carrier constant to the display label kept in its label field.
 */
package api;

public enum ShippingCarrier {
    UPS("UPS"),
    USPS("USPS"),
    FEDEX("FedEx");

    public final String label;

    ShippingCarrier(String label) {
        this.label = label;
    }
}
