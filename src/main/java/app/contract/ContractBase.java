package app.contract;

/**
 * Base of the contract marker interfaces; it declares nothing.
 */
public interface ContractBase {
}
