/*
 * Models an entry that can nest child entries to any depth. It is written into a Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same fixed order. Each
 * nullable list or Int is preceded by an int marker that says whether a value follows.
 */
package com.welverex.ykf.workOrder.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

data class DictItemBean(
        val childs: ArrayList<DictItemBean>? = null,
        val dict_id: String? = null,
        val id: String? = null,
        val item: String? = null,
        val level: String? = null,
        val parent_id: String? = null,
        val seq: Int? = null,
        var isChoices: Boolean = false,
) : Parcelable, Serializable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DictItemBean> =
                object : Parcelable.Creator<DictItemBean> {
                    // Rebuilds a child list by calling this method once per counted child, so
                    // nesting of any depth is restored.
                    public override fun createFromParcel(source: Parcel): DictItemBean {
                        // Kotlin evaluates these arguments left to right, so the reads run in the
                        // order writeToParcel wrote them. For seq, a 0 marker yields null;
                        // otherwise the next int is the value.
                        return DictItemBean(
                                if (source.readInt() == 0) null else ArrayList<DictItemBean>().apply {
                                    val size = source.readInt()
                                    for (i in 0 until size) {
                                        add(createFromParcel(source))
                                    }
                                },
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                if (source.readInt() == 0) null else source.readInt(),
                                source.readInt() != 0
                        )
                    }

                    public override fun newArray(size: Int): Array<DictItemBean?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        // A null list writes only 0. A list of two children writes 1, then 2, then each child's
        // full record in turn.
        if (childs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(childs.size)
            childs.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(dict_id)
        dest.writeString(id)
        dest.writeString(item)
        dest.writeString(level)
        dest.writeString(parent_id)
        // seq = 5 becomes the pair 1, 5, while null becomes a single 0, so the reader can tell
        // null apart from zero.
        if (seq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seq)
        }
        // The reader treats any nonzero int as true.
        dest.writeInt((if (isChoices) 1 else 0))
    }
}
