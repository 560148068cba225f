/*
 * Holds seventeen string fields and one integer status, and can be written into an Android Parcel
 * and rebuilt from one. writeToParcel writes the fields in declaration order, and the nested
 * creator rebuilds an instance by reading them back in that same order and passing them to the
 * constructor. The write and read sequences must stay aligned: adding, removing or reordering a
 * field in one place but not the other shifts every later value into the wrong property.
 */
package com.fentalor.stock.module.trade.api.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApplyAllocateResponse(
    val amount: String,
    val chineseName: String,
    val createUser: String,
    val englishName: String,
    val errorMsg: String,
    val feeAmount: String,
    val id: String,
    val inAccountNo: String,
    val inAccountType: String,
    val moneyType: String,
    val outAccountNo: String,
    val outAccountType: String,
    val partnerTradeNo: String,
    val remark: String,
    val transferStatus: Int,
    val updateUser: String,
    val userId: String,
    val zaldavexId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyAllocateResponse> = ApplyAllocateResponseCreator()
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(chineseName)
        out.writeString(createUser)
        out.writeString(englishName)
        out.writeString(errorMsg)
        out.writeString(feeAmount)
        out.writeString(id)
        out.writeString(inAccountNo)
        out.writeString(inAccountType)
        out.writeString(moneyType)
        out.writeString(outAccountNo)
        out.writeString(outAccountType)
        out.writeString(partnerTradeNo)
        out.writeString(remark)
        // transferStatus is the only int and sits between remark and updateUser, so the creator
        // must call readInt at exactly this position.
        out.writeInt(transferStatus)
        out.writeString(updateUser)
        out.writeString(userId)
        out.writeString(zaldavexId)
    }

    class ApplyAllocateResponseCreator : Parcelable.Creator<ApplyAllocateResponse> {
        override fun createFromParcel(parcel: Parcel): ApplyAllocateResponse {
            // Arguments follow the write order above; each !! throws NullPointerException if the
            // parcel yields a null string, which only happens for parcels not produced by
            // writeToParcel, since every field here is non-null.
            return ApplyAllocateResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<ApplyAllocateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
