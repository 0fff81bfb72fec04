package labels

import androidx.compose.runtime.Composable
import provider.LabelResolver
import provider.TextValue
import provider.asString

/** The text model under the names the content screens use. */
typealias ContentLabel = LabelResolver

/** A label that shows [text] as it is. */
fun LabelResolver.Companion.fromSimpleText(text: String): LabelResolver = TextValue.Plain(text)

@Composable
fun LabelResolver.resolveLabel(): String = asString()
