/*
 * Runs the app under Robolectric as a scripted session. start() prepares the output folder, the
 * log, the device state and the stub server, then run() launches one activity and feeds the lines
 * of the steps file to step(). After every step, afterStep() lets the looper work until the
 * printed screen stops changing, follows activities the app started or finished, prints the screen
 * and writes a numbered PNG. A stack of ActivityControllers plays the task, and open(),
 * startOnTop(), bringBack() and closeController() move activities through their lifecycle in
 * Android's order. Counters and seen-sets make each toast, review launch, notification and
 * permission request print once.
 */
package runner

import app.stubs.InMemoryAndroidKeyStore
import app.stubs.ShadowReviewManagerFactory
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.PrintWriter
import java.time.Duration

/**
 * Plays the host for a person trying the app: starts the backend stand-in and the launcher activity,
 * then runs the steps of the file named by -Dsteps, printing the screen and saving a PNG after each.
 * Run with start.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
open class StartRunner {
    /** The activity started first; null: the manifest's launcher. */
    protected open val firstActivity: String? = null

    /**
     * Holds the numbered PNGs and screen.txt; start() deletes old PNGs, so numbering begins at 00
     * on every run.
     */
    private val screens = File("target/screens")
    /**
     * Opened in start() before the first say(); calling say() earlier would throw because the
     * property is not initialized.
     */
    private lateinit var log: PrintWriter
    private lateinit var app: Application
    private lateinit var pkg: String

    /** Activities of the app, bottom to top. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Every activity ever built, never pruned; roots() passes all of them except the current one
     * to Screen.roots.
     */
    private val everCreated = mutableListOf<Activity>()
    /**
     * Controllers stopped because an opaque activity started over them; bringBack() removes them
     * and restarts them before resuming.
     */
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    /**
     * The activity of the top controller; null before the first start and after a close step.
     */
    private val current: Activity? get() = stack.lastOrNull()?.get()
    /**
     * Two-digit prefix of the next PNG, incremented once per printed screen even when the picture
     * fails.
     */
    private var shot = 0
    /**
     * Counts already reported; printScreen prints only when the library's count grows, and then
     * only the latest text, so two toasts in one step give one line.
     */
    private var toasts = 0
    private var reviews = 0
    /**
     * Notifications already printed, so each is printed once across steps.
     */
    private val seenNotifications = mutableSetOf<Notification>()
    /**
     * The request announced by printScreen, kept until a grant or deny step names one of its
     * permissions.
     */
    private var pendingPermissions: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null

    /**
     * Flushes after every line so screen.txt is complete even if the run dies midway.
     */
    private fun say(s: String) {
        println(s)
        log.println(s)
        log.flush()
    }

    @Test
    fun start() {
        screens.mkdirs()
        // Only PNGs are deleted; screen.txt is truncated by the PrintWriter below.
        screens.listFiles()?.filter { it.name.endsWith(".png") }?.forEach { it.delete() }
        log = PrintWriter(File(screens, "screen.txt"))
        app = RuntimeEnvironment.getApplication()
        pkg = app.packageName
        // The Android keystore is part of the device: its JVM stand-in, for the encrypted settings.
        InMemoryAndroidKeyStore.install()
        // The phone played has a fingerprint enrolled behind a secure lock screen.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // Hardware is reported present with one enrolled fingerprint.
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // Null when no server was started here, so the finally block stops only a server this run
        // owns.
        val server = startServer()
        try {
            run()
        } finally {
            // A failing stop is logged, not rethrown, so the log is still closed.
            try { server?.stop() } catch (e: Throwable) { say("stub server: stop failed: $e") }
            log.close()
        }
    }

    /** The backend stand-in, stubs.server.StubServer. */
    private fun startServer(): stubs.server.StubServer? {
        return try {
            stubs.server.StubServer.start().also { say("stub server: running on port ${it.port()}") }
        } catch (e: Throwable) {
            // A bind failure anywhere in the cause chain, or any message containing "in use" in
            // any case, is taken to mean another server already holds the port.
            if (causes(e).any { it is java.net.BindException || it.message?.contains("in use", true) == true }) {
                say("stub server: port taken, using the server already running")
            } else {
                // The last entry of causes() is the deepest cause reached; both failure paths
                // return null and the run goes on.
                say("stub server: could not start (${causes(e).last()}), carrying on without it")
            }
            null
        }
    }

    /**
     * The chain starts with e itself and is capped at 10 entries, so a cause chain that loops back
     * cannot hang the walk.
     */
    private fun causes(e: Throwable): List<Throwable> = generateSequence(e) { it.cause }.take(10).toList()

    private fun run() {
        say("application: ${app.javaClass.name}")
        // This intent serves twice: as the package-restricted query here, and below, made
        // explicit, as the start intent.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        // A firstActivity not declared in the manifest makes getActivityInfo throw
        // NameNotFoundException out of run().
        val info = firstActivity?.let { app.packageManager.getActivityInfo(ComponentName(pkg, it), 0) }
            ?: app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()?.activityInfo
        if (info == null) {
            say("no launcher activity (MAIN/LAUNCHER) in the manifest: nothing to start")
            return
        }
        val cls = loadClass(info.name)
        if (cls == null) {
            say("launcher activity ${info.name} is not in the build yet (class cannot be loaded): nothing to show")
            return
        }
        // The package is cleared and an explicit component set, so the intent names the class
        // directly, with NEW_TASK as a home-screen launch would set it.
        launcher.setPackage(null).component = ComponentName(pkg, info.name)
        launcher.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        guarded("start") { startOnTop(cls, launcher) }
        // Firebase's part on a first start (there are no Play services here): the device's push token.
        if (firstActivity == null) guarded("push token") { messagingService()?.onNewToken("device-token-" + pkg.hashCode().toUInt()) }
        afterStep("start")

        // A blank or absent steps property means no steps: only the start screen is printed.
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it) }
        // Lines are trimmed; empty lines and lines starting with # are skipped.
        val lines = steps?.takeIf { it.exists() }?.readLines()?.map { it.trim() }?.filter { it.isNotEmpty() && !it.startsWith("#") }
        if (steps != null && lines == null) say("steps file not found: $steps")
        // Dates are filled in before the step runs, so the log header and the PNG name show the
        // resolved text.
        for (line in (lines ?: emptyList()).map(::days)) {
            guarded(line) { step(line) }
            afterStep(line)
        }
    }

    /** `{day+N}` or `{day-N}` in a step: that day counted from today, as the date pickers name it ("December 18, 2026"). */
    private fun days(line: String) = Regex("\\{day([+-]\\d+)}").replace(line) {
        // The captured group keeps its sign and toLong accepts a leading plus, so {day+3} adds
        // three days and {day-1} gives yesterday, written with US month names and no leading zero
        // on the day.
        java.time.LocalDate.now().plusDays(it.groupValues[1].toLong())
            .format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
    }

    /**
     * The class is initialized here; an absent class returns null silently, while a LinkageError,
     * such as a failing static initializer, is logged before returning null.
     */
    private fun loadClass(name: String): Class<out Activity>? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName(name, true, javaClass.classLoader) as Class<out Activity>
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: LinkageError) {
        say("class $name cannot be loaded: $e")
        null
    }

    /**
     * Catches every Throwable, errors included, and prints 12 frames and the causes, so one
     * failing step never ends the run.
     */
    private fun guarded(what: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            say("ERROR in \"$what\": $e")
            e.stackTrace.take(12).forEach { say("    at $it") }
            causes(e).drop(1).forEach { say("  caused by: $it") }
        }
    }

    // ---------------------------------------------------------------- steps

    private fun step(line: String) {
        // The command is the first word in lower case; rest is everything after the first space,
        // trimmed, or empty when there is none.
        val cmd = line.substringBefore(' ').lowercase()
        val rest = line.substringAfter(' ', "").trim()
        // Read once before dispatch, so tap, type, back and swipe act on the activity that was on
        // top when the step began.
        val activity = current
        when (cmd) {
            "tap" -> say(if (activity == null) "tap: no screen" else Screen.tap(roots(activity), rest))
            "type" -> say(if (activity == null) "type: no screen" else Screen.type(roots(activity), rest))
            // The back key reaches the top window: a showing dialog, else the activity's own onBackPressed
            // (ComponentActivity's hands it to its dispatcher).
            "back" -> if (activity == null) say("back: no screen") else @Suppress("DEPRECATION")
                // The elvis falls back to the activity only when no showing dialog exists, because
                // the dialog's onBackPressed returns Unit rather than null.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: activity.onBackPressed()
            "link" -> link(rest)
            // The user swipes the app away from the recent apps: Android ends its activities.
            "close" -> {
                // Closes top-down; only the top controller is resumed, so only it is paused and
                // stopped before destroy.
                for ((i, c) in stack.withIndex().reversed()) closeController(c, resumed = i == stack.size - 1)
                stack.clear()
                say("the app is closed")
            }
            "start" -> {
                val name = rest.substringBefore(' ')
                // ".Detail" becomes the package plus ".Detail"; any other name is tried as
                // written, then with the package and a dot in front.
                val cls = loadClass(if (name.startsWith(".")) pkg + name else name) ?: loadClass("$pkg.$name")
                if (cls == null) say("start: no activity class $name") else {
                    val intent = Intent().setClassName(pkg, cls.name)
                    // For example "start .Detail id=7 title=Big day" sets the extras id="7" and
                    // title="Big day"; a key named action sets the intent's action instead.
                    pairs(rest.substringAfter(' ', "")).forEach { (k, v) -> if (k == "action") intent.action = v else intent.putExtra(k, v) }
                    open(cls, intent)
                }
            }
            "push" -> push(rest)
            "fingerprint" -> when {
                ShadowBiometricPrompt.getCurrentPrompt() == null -> say("fingerprint: no biometric prompt shows")
                rest == "fail" -> ShadowBiometricPrompt.failCurrentSessionOnce().also { say("fingerprint not recognized") }
                else -> ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully().also { say("fingerprint recognized") }
            }
            "network" -> if (rest == "on" || rest == "off") network(rest == "on") else say("network: on or off")
            "swipe" -> say(if (activity == null) "swipe: no screen" else Screen.swipe(roots(activity), rest))
            "grant", "deny" -> permission(cmd == "grant", if (rest.contains('.')) rest else "android.permission.$rest")
            "wait" -> {
                // Seconds, defaulting to 1 when the text is not a number; "wait 0.25" idles 100,
                // 100 and 50 ms of looper time and sleeps 300 ms of real time.
                val ms = ((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong()
                var left = ms
                while (left > 0) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(100, left)))
                    // Each slice also sleeps 100 ms of real time, so code reading the wall clock
                    // sees the wait pass.
                    Thread.sleep(100) // the app's own clocks (System.currentTimeMillis) run in real time
                    left -= 100
                }
            }
            else -> say("unknown step: $line  (steps: tap, type, back, close, link, start, push, network, swipe, fingerprint, grant, deny, wait)")
        }
    }

    /** key=value pairs; a word without '=' continues the previous value. */
    private fun pairs(s: String): List<Pair<String, String>> {
        val out = mutableListOf<Pair<String, String>>()
        for (w in s.split(' ').filter { it.isNotEmpty() }) {
            // Splits at the first '=', so "a=b=c" gives key a and value "b=c"; "title=Big day
            // id=7" gives title "Big day" and id "7".
            if ('=' in w || out.isEmpty()) out += w.substringBefore('=') to w.substringAfter('=', "")
            else out[out.size - 1] = out.last().first to out.last().second + " " + w
        }
        return out
    }

    private fun link(uri: String) {
        // The query runs on a package-restricted copy so activities of other apps cannot match;
        // the original gains an explicit component instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val info = app.packageManager.queryIntentActivities(Intent(intent).setPackage(pkg), 0).firstOrNull()?.activityInfo
        if (info == null) {
            say("link: no activity of the app opens $uri (a browser would)")
            return
        }
        // say() returns Unit, so returning its result ends the method after the message.
        val cls = loadClass(info.name) ?: return say("link: ${info.name} is not in the build")
        intent.component = ComponentName(pkg, info.name)
        open(cls, intent)
    }

    /** The app's FirebaseMessagingService (declared in the manifest and built), created as Android does. */
    private fun messagingService(): FirebaseMessagingService? {
        // Manifest services whose classes fail to load are dropped silently; the first one
        // assignable to FirebaseMessagingService wins.
        val services = app.packageManager.getPackageInfo(pkg, PackageManager.GET_SERVICES).services ?: emptyArray()
        val cls = services.mapNotNull { s -> try { Class.forName(s.name, true, javaClass.classLoader) } catch (e: Throwable) { null } }
            .firstOrNull { FirebaseMessagingService::class.java.isAssignableFrom(it) } ?: return null
        // A fresh service is built and created on every call, so each push reaches a new instance.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(cls as Class<out Service>).create().get() as FirebaseMessagingService
    }

    private fun push(rest: String) {
        val service = messagingService() ?: return say("push: no FirebaseMessagingService of the app (declared in the manifest and built)")
        val data = Bundle()
        // Every pair becomes a string entry of the message's data bundle, using the same word
        // rules as the start step.
        pairs(rest).forEach { (k, v) -> data.putString(k, v) }
        service.onMessageReceived(RemoteMessage(data))
        say("push delivered to ${service.javaClass.name}: $data")
    }

    private fun permission(grant: Boolean, name: String) {
        val shadowApp = shadowOf(app)
        // The grant or denial applies app-wide, not only to the pending request.
        if (grant) shadowApp.grantPermissions(name) else shadowApp.denyPermissions(name)
        // Android asks the app to explain a permission the user has refused once.
        if (!grant) shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(name, true)
        say("${if (grant) "granted" else "denied"} $name")
        val req = pendingPermissions
        val activity = current
        // Only a request from printScreen that lists this permission is answered; the step still
        // changes the permission state otherwise.
        if (req != null && activity != null && name in req.requestedPermissions) {
            pendingPermissions = null
            // Results cover every permission of the request, read from the current state: if a
            // request asked for two and only one was granted so far, the other is reported as it
            // stands.
            val results = req.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()
            activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results)
        }
    }

    // ---------------------------------------------------------------- activities

    private fun launchMode(cls: Class<*>): Int = try {
        // A class missing from the manifest counts as standard launch mode.
        app.packageManager.getActivityInfo(ComponentName(pkg, cls.name), 0).launchMode
    } catch (e: PackageManager.NameNotFoundException) {
        ActivityInfo.LAUNCH_MULTIPLE
    }

    /** Starts an activity of the app as Android would: on top, or brought to front with onNewIntent. */
    private fun open(cls: Class<out Activity>, intent: Intent) {
        // The index of the highest instance of the same class, or -1 when none is open.
        val existing = stack.indexOfLast { it.get().javaClass == cls }
        val mode = launchMode(cls)
        val top = existing == stack.size - 1
        // For example, a singleTop activity on top receives the intent itself, while the same
        // activity one below the top gets a new instance unless CLEAR_TOP is set.
        val reuse = existing >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 ||
            top && (mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))
        // CLEAR_TASK empties the whole stack and starts fresh, whether or not an instance could
        // have been reused.
        if ((intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for ((i, c) in stack.withIndex().reversed()) {
                closeController(c, resumed = i == stack.size - 1)
                say("finished ${c.get().javaClass.name}")
            }
            stack.clear()
            return startOnTop(cls, intent)
        }
        if (!reuse) return startOnTop(cls, intent)
        var first = true
        // Pops everything above the reused activity; only the first one popped was resumed, so
        // only it is paused and stopped first.
        while (stack.size - 1 > existing) {
            val above = stack.removeAt(stack.size - 1)
            closeController(above, resumed = first)
            say("finished ${above.get().javaClass.name}")
            first = false
        }
        val c = stack[existing]
        // onNewIntent reaches the activity before it restarts or resumes.
        c.newIntent(intent)
        if (!top) bringBack(c)
        say("delivered intent to ${cls.name}.onNewIntent: ${describe(intent)}")
    }

    private fun startOnTop(cls: Class<out Activity>, intent: Intent) {
        val below = stack.lastOrNull()
        // The activity below pauses before the new one is built, as on a device.
        below?.pause()
        val c = Robolectric.buildActivity(cls, intent)
        stack += c
        everCreated += c.get()
        // As on a device, the network is reported to the callbacks registered in onStart before the
        // work the activity posted to the main thread runs.
        c.create().start()
        reportNetwork()
        Thread.sleep(100)
        c.postCreate(null).resume().visible().topActivityResumed(true)
        // Under a translucent activity the one below stays visible: paused, not stopped.
        val a = c.get().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        if (below != null && !a.getBoolean(0, false)) {
            below.stop()
            stopped += below
        }
        // TypedArrays must be recycled after use.
        a.recycle()
        say("started ${cls.name}")
    }

    /** Resumes an activity that is on top again; only one that was stopped restarts first. */
    private fun bringBack(c: ActivityController<out Activity>) {
        if (stopped.remove(c)) c.restart().resume() else c.resume()
    }

    /**
     * Failures are logged, not thrown, so a close loop goes on with the remaining controllers.
     */
    private fun closeController(c: ActivityController<out Activity>, resumed: Boolean) {
        try {
            if (resumed) c.pause().stop()
            c.destroy()
        } catch (e: Throwable) {
            say("closing ${c.get().javaClass.name} failed: $e")
        }
    }

    /** Starts what the app asked for (its own activities; others are printed), and drops finished activities. */
    private fun followActivities() {
        // At most 10 started intents are handled per call; return@repeat only skips to the next
        // pass, and once the queue is empty the remaining passes find nothing.
        repeat(10) {
            val intent = shadowOf(app).nextStartedActivity ?: return@repeat
            val comp = intent.component
            // Explicit intents into this package give the class directly; implicit ones restricted
            // to this package are resolved through the manifest; anything else is printed as
            // another app's.
            val own = when {
                comp != null && comp.packageName == pkg -> comp.className
                comp == null && intent.`package` == pkg ->
                    app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
                else -> null
            }
            val cls = own?.let { loadClass(it) }
            // Permission requests are consumed here and announced by printScreen from the
            // activity's last request.
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return@repeat // shown as "permission request"
            if (cls != null) open(cls, intent) else say("intent for another app: ${describe(intent)}")
        }
        var changed = false
        val closing = mutableListOf<ActivityController<out Activity>>()
        // Walks a copy because finished controllers are removed from the stack inside the loop.
        for (c in stack.toList()) {
            val a = c.get()
            if (a.isFinishing || a.isDestroyed) {
                // Read before removal, so the top-of-stack check still sees the finished
                // controller.
                val wasTop = c === stack.last()
                // Android hands a finished activity's result to the activity below that started it.
                stack.getOrNull(stack.indexOf(c) - 1)?.get()?.let { caller ->
                    // (nothing to hand on when the caller did not ask for a result)
                    runCatching { shadowOf(caller).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent) }
                }
                stack.remove(c)
                // As on Android, a finished top activity pauses, the one below comes back, then it stops.
                if (!a.isDestroyed) if (wasTop) { c.pause(); closing += c } else closeController(c, resumed = false)
                say("finished ${a.javaClass.name}")
                changed = changed || wasTop
            }
        }
        // The activity below resumes only when the removed one had been on top.
        if (changed) {
            stack.lastOrNull()?.let { guarded("resume") { bringBack(it) } }
        }
        closing.forEach { guarded("close") { it.stop().destroy() } }
    }

    private fun describe(i: Intent): String = buildString {
        append("action=${i.action}")
        i.data?.let { append(" data=$it") }
        i.`package`?.let { append(" package=$it") }
        i.component?.let { append(" component=${it.flattenToShortString()}") }
        i.type?.let { append(" type=$it") }
        // Array extras are joined inside brackets; action is always printed, the other parts only
        // when set.
        i.extras?.let { b -> if (!b.isEmpty) append(" extras=" + b.keySet().joinToString(", ", "{", "}") { "$it=" + b.get(it).let { v -> if (v is Array<*>) v.joinToString(",", "[", "]") else v } }) }
    }

    // ---------------------------------------------------------------- looking

    private fun roots(a: Activity): List<View> = Screen.roots(a, everCreated.filter { it !== a })

    /**
     * All root views of the current activity as text, or empty with no activity; settle() compares
     * successive values to see change.
     */
    private fun signature(): String = current?.let { a -> roots(a).joinToString("\n") { Screen.describe(it).joinToString("\n") } } ?: ""

    /**
     * Each callback hears of the network once; network() clears the set so every callback hears
     * again, and networkUp false stops all reports.
     */
    private val reportedCallbacks = mutableSetOf<android.net.ConnectivityManager.NetworkCallback>()
    private var networkUp = true

    /** Android's part: a network callback the app registers hears of the machine's (validated) network. */
    private fun reportNetwork() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java) ?: return
        if (!networkUp) return
        // A copy is iterated so callbacks registering or unregistering during a report do not
        // disturb the loop.
        for (callback in shadowOf(cm).networkCallbacks.toList()) {
            if (reportedCallbacks.add(callback)) reportValidatedNetwork(cm, callback)
        }
    }

    /** Android's part when the network goes or comes back: each registered callback hears of it; nothing else changes. */
    private fun network(up: Boolean) {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java) ?: return
        networkUp = up
        reportedCallbacks.clear()
        val callbacks = shadowOf(cm).networkCallbacks.toList()
        // On loss each registered callback gets onLost for the active network; on return the
        // cleared set makes reportNetwork tell every callback again.
        if (up) reportNetwork() else cm.activeNetwork?.let { network -> callbacks.forEach { it.onLost(network) } }
        say("network ${if (up) "back" else "lost"}: told ${callbacks.size} callback(s)")
    }

    /** Lets the main looper and background threads (network) work until the screen stays the same. */
    private fun settle(maxMs: Long = 5000) {
        // Each pass reports the network, advances the looper 50 ms and sleeps 20 ms of real time;
        // every fifth pass follows activities and compares the screen text.
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var last: String? = null
        var stableSince = start
        var i = 0
        while (System.currentTimeMillis() - start < maxMs) {
            guarded("running the app") { reportNetwork(); looper.idleFor(Duration.ofMillis(50)) }
            Thread.sleep(20)
            if (++i % 5 != 0) continue
            guarded("following activities") { followActivities() }
            // A failure to read the screen is itself used as the text, so errors still count as a
            // state.
            val sig = try { signature() } catch (e: Throwable) { e.toString() }
            val now = System.currentTimeMillis()
            if (sig != last) {
                last = sig
                stableSince = now
            } else if (now - stableSince > 700 && looper.isIdle) {
                break
            }
        }
    }

    /**
     * followActivities runs once more after settle so activities started during its last passes
     * are on the stack before printing.
     */
    private fun afterStep(step: String) {
        settle()
        guarded("following activities") { followActivities() }
        say("")
        say("== after: $step")
        guarded("printing") { printScreen(step) }
    }

    private fun printScreen(step: String) {
        val a = current
        if (a == null) {
            say("(no activity: the app is closed)")
        } else {
            say("screen: ${a.javaClass.name}" + (a.title?.let { "  title=\"$it\"" } ?: ""))
            val dialog = ShadowDialog.getLatestDialog()
            val rs = roots(a)
            for ((i, r) in rs.withIndex()) {
                // The first root is printed without a header; a later root is labelled with the
                // dialog's class when it is the latest showing dialog's decor view.
                if (i > 0) say("-- " + (if (dialog?.isShowing == true && dialog.window?.decorView === r) "dialog ${dialog.javaClass.name}" else "window") + ":")
                Screen.describe(r).forEach { say("  $it") }
            }
            val req = shadowOf(a).lastRequestedPermission
            // Compared by identity with the last announced request, so the same request object is
            // announced and made pending only once.
            if (req != null && req !== answered) {
                pendingPermissions = req
                answered = req
                say("permission request: ${req.requestedPermissions.joinToString()}  (answer with: grant/deny <permission>)")
            }
            // For example "tap Save & exit" becomes "tap_Save_exit", cut to 40 characters, giving
            // a file such as 03-tap_Save_exit.png.
            val name = step.replace(Regex("[^A-Za-z0-9]+"), "_").trim('_').take(40)
            val file = File(screens, "%02d-%s.png".format(shot++, name))
            guarded("screenshot") { Screen.png(rs, file); say("(picture: ${file.path})") }
        }
        ShadowBiometricPrompt.getCurrentPrompt()?.let { say("biometric prompt (the system's): \"${it.title}\"  (answer with: fingerprint / fingerprint fail)") }
        // The factory's count is compared with the last seen one, so each launch prints once.
        if (ShadowReviewManagerFactory.launched > reviews) {
            reviews = ShadowReviewManagerFactory.launched
            say("Play review flow launched by the app (review sheet shown by Play)")
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            say("toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        }
        val nm = app.getSystemService(NotificationManager::class.java)
        for (n in shadowOf(nm).allNotifications) {
            // add() is false for a notification printed earlier, which is then skipped.
            if (!seenNotifications.add(n)) continue
            val e = n.extras
            say("notification: \"${e.getCharSequence(Notification.EXTRA_TITLE) ?: ""}\" - \"${e.getCharSequence(Notification.EXTRA_TEXT) ?: ""}\"")
        }
    }

    /**
     * The last permission request announced by printScreen, held for the identity check there.
     */
    private var answered: Any? = null
}

/** Android's part: tells a network callback of the machine's default network, validated. */
internal fun reportValidatedNetwork(cm: android.net.ConnectivityManager, callback: android.net.ConnectivityManager.NetworkCallback) {
    // Nothing is reported when the ConnectivityManager has no active network.
    val network = cm.activeNetwork ?: return
    val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    // The capabilities carry INTERNET, NOT_RESTRICTED and VALIDATED, and are delivered after
    // onAvailable.
    listOf(
        android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET,
        android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
        android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED,
    ).forEach { shadowOf(caps).addCapability(it) }
    callback.onAvailable(network)
    callback.onCapabilitiesChanged(network, caps)
}
