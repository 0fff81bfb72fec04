/*
 * Marker interfaces: both Contract and its nested Scoped only extend ContractBase and add no
 * methods.
 */
package app.contract;

public interface Contract extends ContractBase {
    public interface Scoped extends ContractBase {
    }
}
