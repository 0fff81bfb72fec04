/*
 * Call-to-action pairing a label resolver with the button action it runs.
 */
package app.di

import provider.LabelResolver

data class Cta(val label: LabelResolver, val action: ButtonAction)
