/*
 * Wraps ViewBindings.findChildViewById with a type parameter and returns null when no child has
 * the id.
 */
package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The app's typed ViewBindings.findChildViewById. */
object ViewLookup {
    fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
