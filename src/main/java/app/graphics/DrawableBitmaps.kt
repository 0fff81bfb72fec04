/*
 * Turns a drawable into a bitmap sized from the drawable's own dimensions and a requested target
 * size. A bitmap drawable is returned without copying when its bitmap already has the wanted
 * config and either fitSource is set or the computed scale is exactly 1. Otherwise the drawable is
 * mutated and drawn into a new bitmap. Its original bounds are put back afterwards.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun drawableToBitmap(
    d: Drawable,
    bitmapConfig: Bitmap.Config?,
    targetSize: i6.f,
    density: Int,
    fitSource: Boolean,
): Bitmap {
    if (d is BitmapDrawable) {
        val actualBounds = d.bitmap
        // A software Canvas cannot draw into a HARDWARE bitmap, so both null and HARDWARE fall
        // back to ARGB_8888.
        val expectedConfig =
            if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888
            else bitmapConfig

        if (actualBounds.config == expectedConfig && (fitSource || t7.a_2.j(
                actualBounds.width,
                actualBounds.height,
                if (i6.a_2.a(targetSize)) actualBounds.width else m6.f.e(targetSize.a, density),
                if (i6.a_2.a(targetSize)) actualBounds.height else m6.f.e(targetSize.b, density),
                density) == 1.0)) {
            return actualBounds
        }
    }

    @Suppress("NAME_SHADOWING") val d = d.mutate()


    val (srcWidth, srcHeight) =
        (d as? BitmapDrawable)?.bitmap?.let { it.width to it.height } ?: (d.intrinsicWidth to d.intrinsicHeight)

    // Each side falls back to 512 on its own when unknown
    val targetWidth = if (srcWidth > 0) srcWidth else 512
    // For example, a color drawable reports an intrinsic size of -1 by -1, so it gets a 512 by 512
    // base before scaling.
    val targetHeight = if (srcHeight > 0) srcHeight else 512

    val scale = t7.a_2.j(
        targetWidth,
        targetHeight,
        if (i6.a_2.a(targetSize)) targetWidth else m6.f.e(targetSize.a, density),
        if (i6.a_2.a(targetSize)) targetHeight else m6.f.e(targetSize.b, density),
        density)

    // Both sides are multiplied by the same scale before conversion with b3.k_2.l, so the base
    // aspect ratio carries over.
    val newWidth = b3.k_2.l(targetWidth * scale)
    val newHeight = b3.k_2.l(scale * targetHeight)

    val bounds = Bitmap.createBitmap(
        newWidth,
        newHeight,
        if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888
        else bitmapConfig)

    val oldBounds = d.bounds

    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    // The drawable draws into its bounds, so they are set to cover the whole new bitmap just for
    // this draw and then restored for the caller.
    d.setBounds(0, 0, newWidth, newHeight)

    val canvas = Canvas(bounds)
    d.draw(canvas)

    d.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bounds
}
