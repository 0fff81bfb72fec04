/*
 * Lets app.di code name common.AppInfo simply as AppInfo.
 */
package app.di

typealias AppInfo = common.AppInfo
