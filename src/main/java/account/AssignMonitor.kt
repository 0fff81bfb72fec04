/*
 * Intent pairing a monitor serial number with an InputType, both passed to changeMonitor.
 */
package account

data class AssignMonitor(
        val serialNumber: String,
        val inputType: InputType
) : AccountIntent()
