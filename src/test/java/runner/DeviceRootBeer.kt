package runner

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's side of RootBeer's root check. Under Robolectric RootBeer would look at this
 * machine (its PATH holds su), not at the phone the run plays; this answers for the phone: a stock
 * one unless a test sets [rooted].
 */
@Implements(RootBeer::class)
class DeviceRootBeer {
    companion object {
        @JvmStatic
        var rooted = false
    }

    @Implementation
    fun isRooted(): Boolean = rooted
}
