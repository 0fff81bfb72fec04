package account

/**
 * How the monitor's serial number was entered.
 */
enum class InputType { SCAN_BARCODE, MANUAL_ENTRY }
