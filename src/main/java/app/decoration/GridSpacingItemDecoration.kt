/*
 * Insets every item equally on all four sides.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing (in dp) around each item of a list or grid. */
class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the spacing: spacing 8 at density 2.0 gives 8px per side, so 16px
        // (8dp) between neighbours and 8px at the edges. toInt truncates any fraction.
        val px = (spacing * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(px, px, px, px)
    }
}
