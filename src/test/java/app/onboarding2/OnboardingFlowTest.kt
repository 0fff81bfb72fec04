/*
 * Composes the onboarding start screen inside a NavHost and checks that Get started navigates to
 * the pages route. A RuleChain runs an outer resource before the compose rule. That resource
 * registers ComponentActivity with Robolectric's package manager before createComposeRule launches
 * it. The pages destination is a plain Text marker, so the test only checks that navigation
 * reaches the route.
 */
package app.onboarding2

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingFlowTest {
    /**
     * Not annotated as a rule itself. It runs only through the chain below, inside the outer
     * resource, which must come first.
     */
    private val composeRule = createComposeRule()

    // The compose rule starts a ComponentActivity, which the app's manifest does not declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            // addActivityIfNotPresent leaves any existing entry alone, so running this before each
            // test adds the activity only once.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    // The carousel (OnboardingRoutes.PAGES) waits for StatusComponent; a marker stands at its route.
    @Test
    fun welcomeScreenLeadsToThePages() {
        composeRule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = OnboardingRoutes.START) {
                // OnboardingNavHostContent receives the controller and its back stack entry, and
                // navigates with that controller.
                composable(OnboardingRoutes.START) { OnboardingNavHostContent(navController, it) }
                composable(OnboardingRoutes.PAGES) { Text("pages") }
            }
        }

        composeRule.onNodeWithText("Welcome").assertIsDisplayed()
        composeRule.onNodeWithText("Get started").performClick()
        // Reaching the marker text proves the button navigated to OnboardingRoutes.PAGES.
        composeRule.onNodeWithText("pages").assertIsDisplayed()
    }
}
