/*
 * Gson uses the @SerializedName annotations to map JSON keys onto Kotlin properties, so a JSON key
 * can differ from its property name, as with initial_time and initialTime. Nested arrays become
 * typed lists of UrlItem, FaceStyleDataItem and ApiDataItem.
 */
package com.torravex.art.fantasy.bean

import com.google.gson.annotations.SerializedName

/**
 * A JSON key must match its annotation exactly, because Gson binds by that name rather than by the
 * property name.
 */
data class FireBaseConfig(
    @SerializedName("shenHe")
    val shenHe: Boolean,
    @SerializedName("initial_time")
    val initialTime: Int,
    @SerializedName("ad_fail")
    val adFail: Boolean,
    @SerializedName("result_api")
    val resultApi: String,
    @SerializedName("safe_limt")
    val safeLimit: Float,
    @SerializedName("no_sub_safe_limt")
    val noSubSafeLimt: Float,
    @SerializedName("adShow")
    val adShow: Boolean,
    @SerializedName("hugging_face_token")
    val huggingFaceToken: String,
    @SerializedName("hugging_face_url")
    val huggingFaceUrl: List<UrlItem>,
    @SerializedName("faceApiData")
    val faceApiData: String,
    @SerializedName("faceStyleData")
    val faceStyleData: List<FaceStyleDataItem>,
    @SerializedName("apiData")
    val apiData: List<ApiDataItem>
)
