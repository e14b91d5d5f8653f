package com.bumptech.glide

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The app's one shared Toast and its view-model scope helper. */
object e_2 {
    @JvmField
    var z: Toast? = null

    @JvmStatic
    fun p(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
