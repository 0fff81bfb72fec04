package app.entity

import com.squareup.sqldelight.Transacter

/**
 * The database as SQLDelight generates it: a Transacter over the app's tables.
 */
interface EntityDatabase : Transacter
