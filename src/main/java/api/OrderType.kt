/*
 * EnrollmentType under the name OrderType; both names denote one type.
 */
package api

typealias OrderType = EnrollmentType
