package com.bumptech.glide

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The app's preferences store ("my_preferences", set by ArtFantasyApplication) and its launch helper. */
object d_2 {
    lateinit var l: SharedPreferences

    val sharedPreferences: SharedPreferences
        get() = l

    /** Launches [block] (a suspend block written as a Function2) in [scope]; [mask] only tells which arguments were defaulted. */
    @JvmStatic
    fun x(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            @Suppress("UNCHECKED_CAST")
            suspendCoroutineUninterceptedOrReturn<Any?> { (block as Function2<Any?, Any?, Any?>).invoke(this, it) }
        }

    @JvmStatic
    fun u(key: String, def: String): String = l.getString(key, def) ?: def

    @JvmStatic
    fun B(value: Any?, key: String) {
        val editor = l.edit()
        if (value is Int) editor.putInt(key, value) else editor.putString(key, value?.toString())
        editor.apply()
    }

    /** True when an ad was already loaded today ("adIsLoaded" holds today's yyyy-MM-dd). */
    @JvmStatic
    fun w(): Boolean = u("adIsLoaded", "") == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
}
