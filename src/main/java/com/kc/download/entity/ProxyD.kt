/*
 * Carries a name and an integer id through an Android Parcel. The write order and the read order
 * must match, and CREATOR rebuilds instances from that data.
 */
package com.kc.download.entity

import android.os.Parcel
import android.os.Parcelable

data class ProxyD(var name: String, var proxyId: Int) : Parcelable {

    /**
     * Reads name and then proxyId, matching writeToParcel; the !! throws if the string read is
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(proxyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProxyD> {
        override fun createFromParcel(parcel: Parcel): ProxyD {
            return ProxyD(parcel)
        }

        override fun newArray(size: Int): Array<ProxyD?> {
            return arrayOfNulls(size)
        }
    }


}
