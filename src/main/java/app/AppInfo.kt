/*
 * common.AppInfo under the name AppInfo in package app.
 */
package app

typealias AppInfo = common.AppInfo
