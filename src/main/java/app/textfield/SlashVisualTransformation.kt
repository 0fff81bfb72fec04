/*
 * Shows the field's text with "/" inserted before the third and fifth characters, while the stored
 * value stays unchanged; SlashOffsetMapping keeps cursor positions in step with the inserted
 * slashes.
 */
package app.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/* INSERTS A SLASH BEFORE THE THIRD AND FIFTH CHARACTERS */
class SlashVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        var out = ""
        var count = 0

        for (i in text.text.indices) {
            // count equals the index of the character about to be added, so "12345678" is shown as
            // "12/34/5678".
            when (count) {
                2, 4 -> out += "/"
            }

            out += text.text[i]
            count++
        }

        val offsetMapping = SlashOffsetMapping()
        return TransformedText(text = AnnotatedString(text = out), offsetMapping = offsetMapping)
    }

    private class SlashOffsetMapping : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {

            if (offset <= 2) return offset
            if (offset <= 4) return offset + 1

            return offset + 2
        }

        /**
         * Transformed offsets 3 to 5 lie after the first slash only, so offset 5 in "12/34/5678"
         * maps back to 4.
         */
        override fun transformedToOriginal(offset: Int): Int {

            if (offset <= 2) return offset
            if (offset <= 5) return offset - 1

            return offset - 2
        }
    }
}
