package app.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors

/** A step marker of the register steps: a dot, filled in the accent colour while the step is active. */
object StepIndicator {
    enum class State { Active, Inactive }

    @Composable
    fun Indicator(state: State, modifier: Modifier = Modifier) {
        val colors = LocalColors.current
        Box(
            modifier
                .size(12.dp)
                .background(if (state == State.Active) colors.secondary2 else colors.tertiary3, CircleShape)
        )
    }
}
