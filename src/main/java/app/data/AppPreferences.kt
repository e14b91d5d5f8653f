/*
 * Thin static wrapper over one SharedPreferences instance, which must be assigned before any call.
 */
package app.data

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's preferences store ("my_preferences", set by ArtFantasyApplication). */
object AppPreferences {
    lateinit var sharedPreferences: SharedPreferences

    /**
     * A stored null also returns def.
     */
    @JvmStatic
    fun getString(key: String, def: String): String = sharedPreferences.getString(key, def) ?: def

    @JvmStatic
    fun save(value: Any?, key: String) {
        val editor = sharedPreferences.edit()
        // Ints are stored as ints, so reading such a key through getString throws
        // ClassCastException. A null value removes the key.
        if (value is Int) editor.putInt(key, value) else editor.putString(key, value?.toString())
        editor.apply()
    }

    /** True when an ad was already loaded today ("adIsLoaded" holds today's yyyy-MM-dd). */
    @JvmStatic
    fun isAdLoadedToday(): Boolean = getString("adIsLoaded", "") == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
}
