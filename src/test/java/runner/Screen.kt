/*
 * Gives a test runner a text view of the screen and ways to act on it. `roots` collects the
 * current activity's windows with the decor first. `describe` turns one window into lines, from
 * View types or from Compose semantics. `tap`, `swipe` and `type` search the same root list from
 * the top-most window down and act on what they find. `png` draws all windows into one image. The
 * acting calls return a short message saying what was done or why nothing was, rather than
 * throwing.
 */
package runner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.webkit.WebView
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.FileOutputStream

/** Reads and drives what is on screen: View hierarchies and Compose semantics trees alike. */
object Screen {

    /** The windows of the current activity: its decor view first, then dialogs and popups on top of it. */
    fun roots(current: Activity, otherActivities: Collection<Activity>): List<View> {
        // The decor is always first in the result, so the last root is the top-most window for
        // swipe.
        val decor = current.window.decorView
        // Any failure reading the platform's window list leaves only the decor.
        val all = try {
            val g = WindowManagerGlobal.getInstance()
            g.viewRootNames.mapNotNull { g.getRootView(it) }
        } catch (e: Throwable) {
            emptyList()
        }
        // `peekDecorView` gives null rather than creating a decor, so activities with none are
        // skipped; their windows are left out of the result.
        val otherDecors = otherActivities.mapNotNull { it.window?.peekDecorView() }.toSet()
        // Keeps visible, attached windows that belong to the current activity or to no activity at
        // all.
        val extra = all.filter { v ->
            v !== decor && v !in otherDecors && v.visibility == View.VISIBLE && v.isAttachedToWindow &&
                activityOf(v.context).let { it == null || it === current }
        }
        return listOf(decor) + extra
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity appears; null when the chain ends in a
     * context that is neither, as for an application context.
     */
    private fun activityOf(c: Context?): Activity? {
        var x = c
        while (x is ContextWrapper) {
            if (x is Activity) return x
            x = x.baseContext
        }
        return null
    }

    // ---------------------------------------------------------------- printing

    fun describe(root: View): List<String> {
        // Lines come in pre-order: a view's own line before its children's.
        val out = mutableListOf<String>()
        walkView(root, out)
        return out
    }

    /**
     * Null becomes "", and newlines become " | " so each element stays on one line. For example,
     * "a\nb" gives "a | b" in quotes.
     */
    private fun q(s: CharSequence?) = "\"" + (s ?: "").toString().replace("\n", " | ") + "\""

    private fun walkView(v: View, out: MutableList<String>) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (v.visibility != View.VISIBLE) return
        // A Compose root is described from its semantics; its child views are walked only to find
        // web views.
        if (v is ViewRootForTest) {
            composeLines(v, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) webPages(v.getChildAt(i), out) // a composable's web view
            return
        }
        val off = if (!v.isEnabled) " (disabled)" else ""
        // Order matters: EditText and CompoundButton are both Buttons or TextViews, so they must
        // be matched before Button and TextView.
        when (v) {
            is WebView -> return run { out += "web page ${org.robolectric.Shadows.shadowOf(v).lastLoadedUrl}" }
            is EditText -> {
                // Without a hint, the label comes from a TextInputLayout or the parent's
                // description.
                val hint = v.hint ?: parentLabel(v)
                // A password field shows one bullet per character, so "abc" appears as "•••".
                val value = if (v.transformationMethod is PasswordTransformationMethod) "•".repeat(v.text.length) else v.text
                out += "field ${q(hint)} = ${q(value)}$off"
            }
            is CompoundButton -> out += "${if (v.isChecked) "[x]" else "[ ]"} ${if (v is Switch) "switch " else ""}${q(v.text)}$off"
            is Button -> out += "button ${q(v.text)}$off"
            is TextView -> if (v.text.isNotBlank()) out += (if (v.isClickable) "clickable " else "text ") + q(v.text) + off
            else -> if (!v.contentDescription.isNullOrBlank()) {
                // Other views appear only when they carry a content description.
                out += (if (v.isClickable) "clickable " else if (v is ImageView) "image " else "view ") + q(v.contentDescription) + off
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walkView(v.getChildAt(i), out)
    }

    /**
     * Looks through a Compose root's views for web views only, skipping invisible branches.
     */
    private fun webPages(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is WebView) walkView(v, out) else if (v is ViewGroup) for (i in 0 until v.childCount) webPages(v.getChildAt(i), out)
    }

    /** A field's label given by its TextInputLayout, or by its own parent's description (PinEntryView). */
    private fun parentLabel(v: View): CharSequence? {
        // Checks up to three ancestors for a TextInputLayout. The cast is needed because `p` is a
        // var changed inside the lambda, so Kotlin cannot smart-cast it.
        var p = v.parent
        repeat(3) {
            if (p is com.google.android.material.textfield.TextInputLayout) return (p as com.google.android.material.textfield.TextInputLayout).hint
            p = p?.parent
        }
        return (v.parent as? View)?.contentDescription
    }

    /**
     * Walks the merged semantics tree in pre-order; a node with no line still has its children
     * visited.
     */
    private fun composeLines(root: ViewRootForTest, out: MutableList<String>) {
        fun visit(n: SemanticsNode) {
            composeLine(n.config)?.let { out += it }
            n.children.forEach { visit(it) }
        }
        visit(root.semanticsOwner.rootSemanticsNode)
    }

    /**
     * The label joins text then content description. The first matching branch decides the kind:
     * field, toggle, selected radio or tab, clickable, progress, text, then image. Null means the
     * node prints no line.
     */
    private fun composeLine(c: SemanticsConfiguration): String? {
        val text = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }
        val desc = c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.takeIf { it.isNotBlank() }
        val label = listOfNotNull(text, desc).joinToString(" ")
        val role = c.getOrNull(SemanticsProperties.Role)
        var flags = ""
        if (SemanticsProperties.Disabled in c) flags += " (disabled)"
        if (c.getOrNull(SemanticsProperties.Focused) == true) flags += " (focused)"
        c.getOrNull(SemanticsProperties.Error)?.let { flags += " (error: $it)" }
        c.getOrNull(SemanticsProperties.StateDescription)?.let { flags += " ($it)" }
        val toggle = c.getOrNull(SemanticsProperties.ToggleableState)
        val selected = c.getOrNull(SemanticsProperties.Selected)
        val line = when {
            // A node counts as a field if it can set text or has editable text; a password value
            // is masked by length.
            SemanticsActions.SetText in c || SemanticsProperties.EditableText in c -> {
                val v = c.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
                "field ${q(label)} = ${q(if (SemanticsProperties.Password in c) "•".repeat(v.length) else v)}"
            }
            toggle != null -> {
                // Indeterminate toggles print as [-].
                val box = when (toggle) { ToggleableState.On -> "[x]"; ToggleableState.Off -> "[ ]"; else -> "[-]" }
                "$box ${if (role == Role.Switch) "switch " else ""}${q(label)}"
            }
            selected != null && (role == Role.RadioButton || role == Role.Tab) -> "${if (selected) "(o)" else "( )"} ${role} ${q(label)}"
            SemanticsActions.OnClick in c -> when (role) {
                null -> "clickable ${q(label)}"
                Role.Button -> "button ${q(label)}"
                else -> "clickable ${role.toString().lowercase()} ${q(label)}"
            }
            SemanticsProperties.ProgressBarRangeInfo in c -> {
                // A range whose end is above its start prints current over end; for example, 0.3
                // in 0..1 gives "0.3/1.0". A zero-width range prints "(busy)".
                val r = c[SemanticsProperties.ProgressBarRangeInfo]
                "progress " + (if (r.range.endInclusive > r.range.start) "${r.current}/${r.range.endInclusive}" else "(busy)") +
                    (if (label.isNotEmpty()) " ${q(label)}" else "")
            }
            text != null -> "text ${q(label)}"
            desc != null -> "image ${q(desc)}"
            else -> return null
        }
        // Flags such as disabled, focused, error and state description are appended to whichever
        // line was chosen.
        return line + flags
    }

    // ---------------------------------------------------------------- acting

    private fun score(candidate: String?, target: String): Int? {
        // Lower is better: 0 for a case-insensitive exact match, 1 for a prefix, 2 for containing.
        // For target "Sign", "Sign in" scores 1 and "Design" scores 2. Blank candidates and misses
        // give null; only the candidate is trimmed.
        if (candidate.isNullOrBlank()) return null
        val c = candidate.trim()
        return when {
            c.equals(target, true) -> 0
            c.startsWith(target, true) -> 1
            c.contains(target, true) -> 2
            else -> null
        }
    }

    /**
     * One match: its score, the text it matched on, whether its click target is enabled, and the
     * click itself, run only if chosen.
     */
    private class Hit(val score: Int, val what: String, val enabled: Boolean, val act: () -> Unit)

    /**
     * The order sets the label: shown text first, then content descriptions, then editable text.
     */
    private fun texts(c: SemanticsConfiguration): List<String> =
        (c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Stops at the first Compose root on each branch, so nested roots are not collected
     * separately.
     */
    private fun composeRoots(v: View, out: MutableList<ViewRootForTest>) {
        if (v.visibility != View.VISIBLE) return
        if (v is ViewRootForTest) { out += v; return }
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
    }

    /**
     * Compose roots and everything under them are left out; their content is searched through
     * semantics.
     */
    private fun allViews(v: View, out: MutableList<View>) {
        if (v.visibility != View.VISIBLE || v is ViewRootForTest) return
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) allViews(v.getChildAt(i), out)
    }

    /**
     * The unmerged tree is used so that a text inside a button is its own node; its click is found
     * by walking up to a parent.
     */
    private fun unmergedNodes(r: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun visit(n: SemanticsNode) { out += n; n.children.forEach { visit(it) } }
        visit(r.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * A node takes a touch unless disabled; a disabled one (a text field) still does when an enabled
     * clickable modifier wraps it on the same node: the node's click is that modifier's.
     */
    private fun enabled(n: SemanticsNode) = SemanticsProperties.Disabled !in n.config ||
        n.layoutInfo.getModifierInfo().any { m ->
            (m.modifier as? InspectableValue)?.takeIf { it.nameFallback == "clickable" }
                ?.inspectableElements?.any { it.name == "enabled" && it.value == true } == true
        }

    /** Clicks the clickable thing showing [target] (text or content description); top-most window first. */
    fun tap(roots: List<View>, target: String): String {
        // Roots are searched top-most first, and minByOrNull keeps the first of equal scores. A
        // tie therefore goes to the upper window, and within a window to Compose nodes before
        // views.
        val hits = mutableListOf<Hit>()
        for (root in roots.reversed()) {
            val composes = mutableListOf<ViewRootForTest>().also { composeRoots(root, it) }
            for (r in composes) for (n in unmergedNodes(r)) {
                // The node's best score across all its texts; nodes matching none are skipped.
                val s = texts(n.config).mapNotNull { score(it, target) }.minOrNull() ?: continue
                var p: SemanticsNode? = n
                // The nearest node, itself or an ancestor, that has a click action.
                while (p != null && SemanticsActions.OnClick !in p.config) p = p.parent
                if (p == null) continue
                // As a touch does, one on a disabled node falls through to an enabled clickable holding it.
                var q: SemanticsNode? = p
                while (q != null && !(SemanticsActions.OnClick in q.config && enabled(q))) q = q.parent
                if (q != null) p = q
                val click = p.config[SemanticsActions.OnClick].action
                // The text is non-empty because a score was found. The click action may be null,
                // in which case the tap does nothing.
                hits += Hit(s, texts(n.config).first(), enabled(p)) { click?.invoke() }
            }
            val views = mutableListOf<View>().also { allViews(root, it) }
            for (v in views) {
                // View candidates: text, then content description, then hint; the first one
                // present names the hit.
                val cands = listOfNotNull((v as? TextView)?.text?.toString(), v.contentDescription?.toString(), (v as? TextView)?.hint?.toString())
                val s = cands.mapNotNull { score(it, target) }.minOrNull() ?: continue
                var p: View? = v
                // Climbs to the nearest clickable ancestor; a text inside a clickable row taps the
                // row.
                while (p != null && !p.isClickable) p = p.parent as? View
                if (p == null) continue
                val clickable: View = p
                hits += Hit(s, cands.first(), clickable.isEnabled) { clickable.performClick() }
            }
        }
        val best = hits.minByOrNull { it.score } ?: return "tap: nothing clickable shows \"$target\""
        // If the best match is disabled nothing is clicked, even when a worse-scoring enabled
        // match exists.
        if (!best.enabled) return "tap: \"${best.what}\" is disabled"
        best.act()
        return "tapped \"${best.what}\""
    }

    /**
     * A finger drawn over half the top window, through its middle: `down` pulls the content down
     * (as to refresh it), `up` moves it on; `left` and `right` likewise.
     */
    fun swipe(roots: List<View>, direction: String): String {
        // Unit direction of the finger's movement; an unknown word returns a usage message and
        // sends no events.
        val (dx, dy) = when (direction) {
            "down" -> 0f to 1f
            "up" -> 0f to -1f
            "left" -> -1f to 0f
            "right" -> 1f to 0f
            else -> return "swipe: up, down, left or right"
        }
        val root = roots.last()
        val (w, h) = root.width.toFloat() to root.height.toFloat()
        val start = android.os.SystemClock.uptimeMillis()
        val steps = 20
        // 22 events: DOWN at i=0, MOVE at 1 to 20, UP at 21. `f` stops at 1 so the UP lands where
        // the last MOVE did.
        for (i in 0..steps + 1) {
            val f = minOf(i, steps) / steps.toFloat()
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val pointer = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER }
            val coords = MotionEvent.PointerCoords().apply {
                // The finger travels over half the window through its centre, from w/4 to 3w/4
                // along the chosen axis. On a 1080-wide window, "right" goes from x=270 to x=810.
                x = w / 2 + dx * w * (f - 0.5f) / 2
                y = h / 2 + dy * h * (f - 0.5f) / 2
                pressure = 1f
                size = 1f
            }
            // Events share one down time and are 16 ms apart; each is recycled after dispatch.
            val event = MotionEvent.obtain(start, start + i * 16L, action, 1, arrayOf(pointer), arrayOf(coords), 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        return "swiped $direction"
    }

    private class Field(val labels: List<String>, val set: (String) -> Unit)

    /**
     * The list holds the top-most window's fields first; within each window, Compose fields come
     * before EditTexts.
     */
    private fun fields(roots: List<View>): List<Field> {
        val out = mutableListOf<Field>()
        for (root in roots.reversed()) {
            val composes = mutableListOf<ViewRootForTest>().also { composeRoots(root, it) }
            for (r in composes) for (n in unmergedNodes(r)) {
                if (SemanticsActions.SetText !in n.config) continue
                val labels = mutableListOf<String>()
                // Labels come from the node and its whole subtree, so texts drawn inside the field
                // count.
                fun collect(x: SemanticsNode) { labels += texts(x.config); x.children.forEach { collect(it) } }
                collect(n)
                val c = n.config
                out += Field(labels.filter { it.isNotBlank() }) { value ->
                    c.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                    c[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
                }
            }
            val views = mutableListOf<View>().also { allViews(root, it) }
            for (v in views.filterIsInstance<EditText>()) {
                // EditText labels: hint, parent label, content description and current text,
                // blanks dropped.
                val labels = listOfNotNull(v.hint, parentLabel(v), v.contentDescription, v.text).map { it.toString() }
                out += Field(labels.filter { it.isNotBlank() }) { value -> v.requestFocus(); v.setText(value) }
            }
        }
        return out
    }

    /** `rest` is "<field label> <text>"; the label is the longest known one that starts the line. */
    fun type(roots: List<View>, rest: String): String {
        val fs = fields(roots)
        if (fs.isEmpty()) return "type: no editable field on screen"
        val label = fs.flatMap { it.labels }.map { it.trim() }
            .filter { rest.equals(it, true) || rest.startsWith("$it ", true) }
            .maxByOrNull { it.length } ?: rest.substringBefore(' ')
        // The value is what follows the label and one space; when `rest` is the label alone, the
        // value is empty.
        val value = if (rest.length > label.length) rest.substring(label.length + 1) else ""
        // Of fields with the same label, the last one is drawn on top (a fragment added over another).
        val field = fs.lastOrNull { f -> f.labels.any { it.trim().equals(label, true) } }
            ?: fs.firstOrNull { f -> f.labels.any { it.contains(label, true) } }
            ?: return "type: no field labelled \"$label\""
        // If no label equals the chosen one, the first field whose label contains it is used.
        field.set(value)
        return "typed \"$value\" into \"$label\""
    }

    // ---------------------------------------------------------------- picture

    fun png(roots: List<View>, file: File) {
        // The size comes from the decor, at least 1×1 so that creating the bitmap never gets a
        // zero size.
        val decor = roots.first()
        val w = decor.width.coerceAtLeast(1)
        val h = decor.height.coerceAtLeast(1)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        for (r in roots.drop(1)) {
            if (r.width == 0 || r.height == 0) continue
            val lp = r.layoutParams as? WindowManager.LayoutParams
            canvas.save()
            // A top-gravity window is drawn at its own x and y. Any other window gets a
            // translucent black scrim over what is below and is centred. For example, an 800×600
            // dialog on a 1080×1920 decor is moved to (140, 660).
            if (lp != null && (lp.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                canvas.translate(lp.x.toFloat(), lp.y.toFloat())
            } else {
                canvas.drawColor(0x66000000)
                canvas.translate((w - r.width) / 2f, (h - r.height) / 2f)
            }
            r.draw(canvas)
            // Restoring after each window keeps translations from adding up across windows.
            canvas.restore()
        }
        // Creates missing folders before writing the PNG.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
