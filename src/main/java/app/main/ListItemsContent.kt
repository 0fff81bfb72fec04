/*
 * Draws the VideoDetails at the given index as a VideoCard, whose click goes through
 * ItemClickCallback built from onItemClick and that item.
 */
package app.main

import app.dashboard.VideoDetails
import app.di.ButtonAction

class ListItemsContent(val items: List<VideoDetails>, val onItemClick: (ButtonAction) -> Unit) :
    (u0.f, Int, h1.i_2, Int) -> Unit {
    override fun invoke(
        itemScope: u0.f,
        index: Int,
        composer: h1.i_2,
        p14: Int
    ) {
        var flags: Int = p14
        // The 0x0e and 0x70 bits are filled in only when p14 leaves them zero; e.g. p14 = 0x80
        // with both composer checks false gives 0x92, which can lead to composer.x().
        if ((p14 and 0x0000000e) == 0x00000000) {
            flags = flags or (if (composer.I(itemScope)) 0x00000004 else 0x00000002)
        }
        if ((p14 and 0x00000070) == 0x00000000) {
            flags = flags or (if (composer.i(index)) 0x00000020 else 0x00000010)
        }
        if (((flags and 0x000002db) != 0x00000092) || !composer.s()) {
            val current = this@ListItemsContent.items[index]
            VideoCard(
                current,
                ItemClickCallback(
                    onItemClick,
                    current
                ),
                composer,
                0x00000008,
                0x00000000
            )
        } else {
            composer.x()
        }
    }
}
