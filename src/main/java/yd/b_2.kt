package yd

/** A string resource id. */
typealias b_2 = Int
