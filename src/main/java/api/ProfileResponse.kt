/*
 * Descriptor under the name ProfileResponse; both names denote one type.
 */
package api

typealias ProfileResponse = Descriptor
