/*
 * Bundles an array of ActionInfo2 items, two bitmaps and an array of TileInfo values into one
 * SafeParcelable with field ids 1 to 4. The CREATOR points at ContainerCreator, which must read
 * these same ids and types back. Arrays are compared and hashed by content, and bitmaps through
 * their own equals and hashCode.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MultiImageParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    /**
     * Android finds this CREATOR when unparcelling, and it must build MultiImageParcel instances
     * from the stream written below.
     */
    public static final Parcelable.Creator<MultiImageParcel> CREATOR = new app.parcel.ContainerCreator();
    public Bitmap primaryImage;
    public Bitmap secondaryImage;
    public TileInfo[] extraImages;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A typed array is written as a count followed by each element with its own header. Null
        // arrays are left out because writeNull is false.
        SafeParcelWriter.writeTypedArray(parcel, 1, items, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, primaryImage, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, secondaryImage, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 4, extraImages, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public MultiImageParcel() {}
    
    public MultiImageParcel(ActionInfo2[] items, Bitmap primaryImage, Bitmap secondaryImage, TileInfo[] extraImages) {
        this.items = items;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.extraImages = extraImages;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MultiImageParcel) {
            MultiImageParcel other = (MultiImageParcel) obj;
            // Both arrays are compared element by element. Two parcels with different array
            // instances are therefore equal if their elements match and the bitmaps also compare
            // equal.
            if (Arrays.equals(items, other.items) && com.google.android.gms.common.internal.Objects.equal(primaryImage, other.primaryImage) && com.google.android.gms.common.internal.Objects.equal(secondaryImage, other.secondaryImage) && Arrays.equals(extraImages, other.extraImages)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Each array field is first reduced to its content hash, and a null array contributes 0.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(items)), primaryImage, secondaryImage, Integer.valueOf(Arrays.hashCode(extraImages))});
    }
    
    /**
     * This field is declared last but written first, under id 1. The constructor and both
     * comparison methods include it.
     */
    public ActionInfo2[] items;
}
