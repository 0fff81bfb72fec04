/*
 * Descriptor under the name SessionProfileResponse, the same as ProfileResponse.
 */
package api

typealias SessionProfileResponse = Descriptor
