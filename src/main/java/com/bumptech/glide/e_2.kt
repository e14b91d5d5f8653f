/*
 * Holds one nullable Toast in a static field shared by every caller.
 */
package com.bumptech.glide

import android.widget.Toast

/** The app's one shared Toast. */
object e_2 {
    @JvmField
    var z: Toast? = null
}
