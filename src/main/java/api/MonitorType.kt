/*
 * ZioDeviceType under the name MonitorType, the same type as DeviceType.
 */
package api

typealias MonitorType = ZioDeviceType
