/*
 * Drives the sign-in, sign-up, password-reset and biometric screens inside Robolectric activities
 * against a StubServer, using the Koin graph that AppTestSupport.online() prepares. Each test
 * composes either one screen or a small NavHost of the app's route contents. It types into fields
 * found by label, clicks buttons, and waits for text to appear. The server is started when the
 * test instance is built. The graph comes from start(). stop() tears both down so the next test's
 * application can build its own graph.
 */
package app.account

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import account.AccountStore
import app.di.BiometricLoginManager
import app.AppTestSupport
import app.navigation.EmailArgumentType
import app.navigation.EmailSignInScreen
import app.navigation.NavigateToAboutYouContent
import app.navigation.NavigateToEmailVerificationAction
import app.navigation.PasswordResetGraphBuilder
import app.navigation.ResetPasswordRoute
import app.navigation.SignInRoute
import app.navigation.SignInRouteContent
import app.navigation.SignupRoute
import app.navigation.SignupScreenContent
import app.profile.ProfileCache
import app.theme.ProvideTheme
import auth.EmailEntryScreen
import home.HomeRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import session.SessionManager
import stubs.server.StubServer

/** The account screens against the stand-in server: log in, create account, forgot password. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * An empty rule hosts no content itself; it finds nodes in whatever activities show() or the
     * tests set up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.start()
    private lateinit var koin: Koin

    @Before
    fun start() {
        // Installs the in-memory keystore and marks the network connected before any screen reads
        // them; the returned graph supplies every dependency below.
        koin = AppTestSupport.online()
    }

    @After
    fun stop() {
        // Stops the global Koin so the next test's application can start its own graph.
        stopKoin()
        server.stop()
    }

    /**
     * Each call builds a new activity and wraps the content in the app theme.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        // ComponentActivity is not in the app's manifest, so it is built directly rather than launched.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ProvideTheme(content = content) }
    }

    /**
     * Matches only editable nodes, so a label such as "Password" is not confused with plain text;
     * hasText here matches whole text, not a substring.
     */
    private fun field(label: String): SemanticsNodeInteraction = compose.onNode(hasSetTextAction() and hasText(label))

    /**
     * Uses substring matching so a message embedded in a longer sentence still counts; waitUntil
     * throws if 20 seconds pass first.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun logInShowsTheServersMessageForAWrongPasswordAndSignsInWithTheRightOne() {
        // Set only by the onSuccess callback, so it becomes true only when the screen reports a
        // completed sign-in.
        var signedIn = false
        show { LoginScreen(accountStore = koin.get(), biometricLoginManager = koin.get(), sessionManager = koin.get(), onSuccess = { signedIn = true }) }

        field("Email").performTextInput("patient@app.example")
        field("Password").performTextInput("Wrong-password")
        compose.onNodeWithText("Log in").performClick()
        // The wrong password must surface the server's error text on screen rather than sign in.
        waitForText("Invalid password")

        // performTextInput appends to what is already there, so the field is cleared before the
        // right password is typed.
        field("Password").performTextClearance()
        field("Password").performTextInput("Password1")
        compose.onNodeWithText("Log in").performClick()
        // The store works on the main looper, so each poll idles it before checking; without that
        // the success callback might never run.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); signedIn }
    }

    @Test
    fun createAccountFromSignInTakesTheEmailButKeepsThePasswordOutOfTheRoute() {
        // Captured from inside the composition so the back stack can be inspected after
        // navigation.
        lateinit var nav: NavHostController
        show {
            KoinContext(koin) {
                nav = rememberNavController()
                NavHost(nav, startDestination = SignInRoute.screen.route) {
                    composable(SignInRoute.screen.route) { SignInRouteContent(nav) }
                    composable(SignupRoute.screen.route, SignupRoute.arguments) { SignupScreenContent(nav) }
                }
            }
        }

        field("Email").performTextInput("new@app.example")
        field("Password").performTextInput("Password1")
        // Moves from sign-in to the signup destination, carrying the typed email as a route
        // argument.
        compose.onNodeWithText("Create account").performClick()
        // "Confirm password" exists only on the signup screen, so its appearance shows the
        // navigation happened.
        waitForText("Confirm password")
        // An editable field whose text is the typed email proves the address was carried over.
        field("new@app.example").assertExists()
        // orEmpty makes a missing argument and an empty one both pass, so the password must not
        // reach the route in either form.
        assertEquals("", nav.currentBackStackEntry?.arguments?.getString("password").orEmpty())
    }

    @Test
    fun createAccountRefusesMismatchedPasswordsThenCreatesTheAccountFromAboutYou() {
        show {
            val nav = rememberNavController()
            // Home is a plain Text("Home"), so reaching it can be detected by that text alone.
            NavHost(nav, startDestination = SignupRoute.screen.route) {
                composable(SignupRoute.screen.route, SignupRoute.arguments) { SignupScreenContent(nav) }
                composable("about_you") { NavigateToAboutYouContent(nav) }
                composable(HomeRoute.screen.route) { Text("Home") }
            }
        }

        field("Email").performTextInput("new@app.example")
        field("Password").performTextInput("Password1")
        field("Confirm password").performTextInput("Password2")
        compose.onNodeWithText("Continue").performClick()
        // With Password1 against Password2, the screen must refuse to continue and show this
        // message.
        waitForText("The passwords do not match.")

        // Cleared first because typing appends; otherwise the field would hold Password2Password1.
        field("Confirm password").performTextClearance()
        field("Confirm password").performTextInput("Password1")
        compose.onNodeWithText("Continue").performClick()
        waitForText("Tell us about yourself")

        field("First name").performTextInput("Nova")
        field("Last name").performTextInput("Patient")
        // The birthdate is typed as bare digits, the way this field takes its input.
        field("Birthdate").performTextInput("02031980")
        compose.onNodeWithText("Create account").performClick()
        waitForText("Home")
        // Creating the account must leave the new user's profile in the cache, with the email as
        // its username.
        assertEquals("new@app.example", koin.get<ProfileCache>().get()?.username)
    }

    @Test
    fun forgotPasswordSendsTheLinkAndShowsTheCheckEmailScreen() {
        show {
            val nav = rememberNavController()
            // The two steps are separate destinations; step 2's route declares an email argument
            // typed by EmailArgumentType.
            NavHost(nav, startDestination = "forgot_password/1") {
                composable("forgot_password/1") {
                    // The navigate action fills {email} in the step-2 route from what was typed,
                    // and step 2 reads it back from its back-stack entry.
                    EmailEntryScreen(Modifier, koin.get(), {}, NavigateToEmailVerificationAction(nav, "forgot_password/2?email={email}"))
                }
                composable("forgot_password/2?email={email}", listOf(navArgument("email", EmailArgumentType))) {
                    EmailSignInScreen(nav).Content(it)
                }
            }
        }

        field("Email").performTextInput("patient@app.example")
        compose.onNodeWithText("Send link").performClick()
        // The confirmation text includes the address, which shows that the argument survived
        // navigation.
        waitForText("We sent a link to reset your password to patient@app.example.")
    }

    @Test
    fun biometricLoginWithAStoredTokenGoesHomeWithoutCallingTheServer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Makes the shadowed BiometricManager report that biometrics can be used, so the sign-in
        // screen offers them.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
                .setCanAuthenticate(true)
        // A stored token and password plus the enabled flag are what a biometric sign-in needs,
        // without typing anything.
        koin.get<SessionManager>().saveSession("stored-token", "Password1")
        koin.get<BiometricLoginManager>().setBiometricEnabled(true)
        val store = koin.get<AccountStore>()
        // The app's AccountStore is a factory: one instance here, so the test can see that no LogIn reached it.
        koin.loadModules(listOf(module { factory { store } }), allowOverride = true)
        // The state object is kept so the final assertSame can check that no new state was ever
        // published.
        val before = store.state.value
        // BiometricPrompt needs a FragmentActivity; the prompt is the host's, driven by Robolectric's shadow.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            KoinContext(koin) {
                ProvideTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = SignInRoute.screen.route) {
                        composable(SignInRoute.screen.route) { SignInRouteContent(nav) }
                        composable(HomeRoute.screen.route) { Text("Home") }
                    }
                }
            }
        }

        // Idles the main looper on each poll until Robolectric's shadow holds a shown prompt.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        compose.onNodeWithText("Use biometrics").assertExists()
        // Completes the prompt as if the user's biometric matched, which should lead to home.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForText("Home")
        assertSame(before, store.state.value) // no LogIn went to the server
    }

    @Test
    fun aResetLinkWithACodeTheServerDoesNotKnowShowsLinkExpired() {
        // KoinContext: Compose keeps the first default Koin scope it reads for the whole JVM, and later tests start new Koins.
        show {
            KoinContext(koin) {
                val nav = rememberNavController()
                // Starting on a plain "start" destination means the reset graph is entered only
                // through the navigate call below, as a link would enter it.
                NavHost(nav, startDestination = "start") {
                    composable("start") { Text("Start") }
                    navigation(startDestination = "reset", route = ResetPasswordRoute.screen.route, builder = PasswordResetGraphBuilder(nav))
                }
                // LaunchedEffect(Unit) runs once after the first composition; the code in the link
                // is one the server does not know.
                androidx.compose.runtime.LaunchedEffect(Unit) { nav.navigate("reset_password?c=unknown-code") }
            }
        }

        field("New password").performTextInput("NewPassword2")
        field("Confirm new password").performTextInput("NewPassword2")
        // hasClickAction picks the button rather than any heading with the same words.
        compose.onNode(hasText("Reset password") and hasClickAction()).performClick()
        waitForText("Link expired")
    }
}
