/*
 * ZioDeviceType under the name DeviceType; both names denote one type.
 */
package api

typealias DeviceType = ZioDeviceType
