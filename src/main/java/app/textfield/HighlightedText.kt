/*
 * Turns a plain string into styled text by scanning it from left to right with the regex rules in
 * HighlightedTextDefaults, then shows the result in a Material Text. Each pass searches with every
 * rule from the current index and takes the match that starts earliest. It writes any plain text
 * before that match, then writes the match's trimmed inner text under the rule's style. Once no
 * rule matches further on, the rest of the string is written unstyled and the loop ends.
 */
package app.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import app.theme.LocalUtilColors
import app.theme.LocalUtilTextStyle

/* TEXT WITH MARKDOWN-LIKE SPANS APPLIED BY REGEX RULES */
@Composable
fun HighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalUtilColors.current.content,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalUtilTextStyle.current.text.body,
    endPadding: Dp = 0.dp,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {

    val annotatedString = buildAnnotatedString {

        // Index in text where the next search starts; everything before it has already been
        // appended.
        var parseIndex = 0

        while (true) {

            /* FILTER RULES THAT MATCH */
            val matchPairs = HighlightedTextDefaults.defaultMatchers
                .mapNotNull { rule ->
                    rule.pattern.find(text, parseIndex)?.let { rule to it }
                }

            /* EARLIEST MATCH */
            val pair = matchPairs.minByOrNull {
                // When two matches start at the same index, minByOrNull keeps the first one it
                // finds, so the order of defaultMatchers decides which rule wins.
                it.second.range.first
            }

            val nextIndex = if (pair != null) {
                val (rule, match) = pair
                val range = match.range

                /* WRITE RULE */
                if (parseIndex < range.first) {
                    append(text.substring(parseIndex, range.first))
                }

                pushStyle(rule.style)
                // The rule's level and priority are its bound and tail offsets: they drop marker characters from the match, and
                // only the inner text gets the span.
                append(text.substring(range.first + rule.level, range.last - rule.priority))
                pop()

                // Resumes after the whole match, markers included. For example, a match over
                // 10..17 with level 2 and priority 1 appends characters 12 to 15 styled, and the
                // next search starts at 18.
                range.last + 1
            } else {
                // With no match, keeping parseIndex unchanged triggers the no-progress exit below.
                parseIndex
            }

            /* NO PROGRESS: WRITE POST BUFFER */
            if (nextIndex <= parseIndex) {
                // Reached when nothing matched or the match did not move past parseIndex. Appends
                // whatever is left of text, or nothing if the scan already reached the end.
                if (nextIndex < text.length) {
                    append(text.substring(nextIndex, text.length))
                }
                break
            }

            parseIndex = nextIndex
        }
    }

    // fillMaxWidth and then the end padding are always added after the caller's modifier, so
    // endPadding insets the text inside the full width.
    Text(
        text = annotatedString,
        modifier = modifier
            .fillMaxWidth()
            .padding(end = endPadding),
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/* WRAPPER FOR BUILT-IN MARKDOWN RULES */
object HighlightedTextDefaults {
    /**
     * The list order matters, because it breaks ties between matches that start at the same index.
     */
    val defaultMatchers: List<MarkdownRule> = listOf(
        BoldMarkdownRule.INSTANCE,
        ItalicMarkdownRule.INSTANCE,
        Heading5MarkdownRule.INSTANCE
    )
}
