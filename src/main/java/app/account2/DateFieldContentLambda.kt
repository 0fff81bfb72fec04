/*
 * Adjusts the incoming flags, then either hands dateFieldData to c1.p3_2.b or calls p2.x()
 * instead.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import c1.s3_2

/**
 * Host lambda that passes [dateFieldData] as content to [c1.p3_2.b].
 */
internal object DateFieldContentLambda : Lambda<Unit>(3), (s3_2, h1.i_2, Int) -> Unit {
    override fun invoke(p1: s3_2, p2: h1.i_2, p3: Int) {
        var changed = p3
        // If the 0xe bits are clear, adds 4 when p2.I(p1) is true and 2 otherwise. For example, p3
        // = 0 becomes 4, and 4 and 0x5b gives 0, not 18, so c1.p3_2.b runs.
        if ((changed and 0xe) == 0) changed = changed or (if (p2.I(p1)) 4 else 2)
        if ((changed and 0x5b) != 18 || !p2.s())
            c1.p3_2.b(
                p1,
                null,
                dateFieldData,
                p2,
                (changed and 0xe) or 0x180,
                2
            )
        else
            p2.x()
    }
}
