/*
 * Holds an array of Bitmaps as a SafeParcel object. writeToParcel stores it as field id 2, and
 * BitmapArrayCreator reads that field back. equals and hashCode go by the array's elements.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BitmapArrayHolder extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<BitmapArrayHolder> CREATOR = new BitmapArrayCreator();

    public Bitmap[] bitmaps;

    public BitmapArrayHolder() {
    }

    public BitmapArrayHolder(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null array writes no field at all, so the reader's null default
        // restores it.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.bitmaps, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapArrayHolder)) {
            return false;
        }
        BitmapArrayHolder bitmapArrayHolder = (BitmapArrayHolder) obj;
        return Arrays.equals(this.bitmaps, bitmapArrayHolder.bitmaps);
    }

    @Override
    public final int hashCode() {
        // The content hash is wrapped in a one-element array, which gives 31 plus that hash. A
        // null array hashes to 0, so the result is 31.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.bitmaps))});
    }
}
