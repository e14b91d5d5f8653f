// Stand-in for R8-named Kotlin stdlib / OkHttp helpers merged into this name: listOf, readText, RequestBody.create.
package com.bumptech.glide

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.Reader

object c_2 {
    @JvmStatic
    fun <T> K(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun <T> N(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun c0(reader: Reader): String = reader.readText()

    @JvmStatic
    fun p(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}
