/*
 * Holds one history record with an optional uid and optional image bytes, and implements
 * Parcelable so Android can pass it between components. equals and hashCode are written by hand so
 * the image is compared by content. writeToParcel and the nested Creator must agree on field
 * order.
 */
package com.torravex.art.fantasy.bean

import android.os.Parcel
import android.os.Parcelable

data class HistoryBean(
    val uid: Int? = null,
    val picUrl: String?,
    val time: String?,
    val propmt: String?,
    val style: String?,
    val image: ByteArray? = null
) : Parcelable {

    /**
     * A generated data-class equals would compare the ByteArray by reference, so every field is
     * checked here instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistoryBean

        if (uid != other.uid) return false
        if (picUrl != other.picUrl) return false
        if (time != other.time) return false
        if (propmt != other.propmt) return false
        if (style != other.style) return false
        // Images are compared by content, not by reference
        if (image != null) {
            if (other.image == null) return false
            if (!image.contentEquals(other.image)) return false
        } else if (other.image != null) return false

        return true
    }

    /**
     * Mirrors equals by using contentHashCode for the image, so equal records get equal hashes;
     * each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = uid ?: 0
        result = 31 * result + (picUrl?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (propmt?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (image?.contentHashCode() ?: 0)
        return result
    }

    /**
     * This write order is the format createFromParcel reads back, so changing one side alone
     * corrupts restored records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the uid so that null can be restored
        if (uid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uid)
        }
        dest.writeString(picUrl)
        dest.writeString(time)
        dest.writeString(propmt)
        dest.writeString(style)
        dest.writeByteArray(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HistoryBean> {
        /**
         * Reads the presence flag first: 0 yields a null uid, otherwise the next int is the uid.
         */
        override fun createFromParcel(parcel: Parcel): HistoryBean = HistoryBean(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createByteArray()
        )

        override fun newArray(size: Int): Array<HistoryBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryBean> = Creator()
    }
}
