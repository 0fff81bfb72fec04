/*
 * One media entry: image and content URLs, a type (VIDEO by default) and an optional label.
 */
package app.onboarding

import provider.LabelResolver

data class ContentDetails(val imageUrl: String, val contentUrl: String, val contentType: ContentType = ContentType.VIDEO, val label: LabelResolver? = null)
