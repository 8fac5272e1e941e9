/*
 * Carries two ints, four strings, two Bitmaps and a PendingIntent as SafeParcelable fields 1 to 9.
 * The CREATOR is PendingInfoCreator, which must decode these ids with matching types.
 * RecordListParcel sends arrays of this class, and its equality relies on the equals here
 * comparing all nine fields.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NotificationData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    /**
     * Reads go through PendingInfoCreator, so any change to an id or type in writeToParcel must be
     * mirrored there.
     */
    public static final Parcelable.Creator<NotificationData> CREATOR = new app.parcel.PendingInfoCreator();
    public int notificationId;
    public String title;
    public Bitmap largeIcon;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The int here and priority at id 9 are always written. The strings, bitmaps and intent
        // are left out when null.
        SafeParcelWriter.writeInt(parcel, 1, notificationId);
        SafeParcelWriter.writeString(parcel, 2, title, false);
        SafeParcelWriter.writeParcelable(parcel, 3, largeIcon, flags, false);
        SafeParcelWriter.writeString(parcel, 4, contentText, false);
        SafeParcelWriter.writeString(parcel, 5, contentInfo, false);
        SafeParcelWriter.writeParcelable(parcel, 6, picture, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, contentIntent, flags, false);
        SafeParcelWriter.writeString(parcel, 8, ticker, false);
        SafeParcelWriter.writeInt(parcel, 9, priority);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public NotificationData() {}
    
    /**
     * The parameter order is notificationId, title, largeIcon, contentText, contentInfo, ticker,
     * picture, contentIntent, priority. This puts ticker before picture and contentIntent even
     * though ticker is written under the later id 8, so a creator must follow this order when
     * passing decoded fields.
     */
    public NotificationData(int notificationId, String title, Bitmap largeIcon, String contentText, String contentInfo, String ticker, Bitmap picture, PendingIntent contentIntent, int priority) {
        this.notificationId = notificationId;
        this.title = title;
        this.largeIcon = largeIcon;
        this.contentText = contentText;
        this.contentInfo = contentInfo;
        this.ticker = ticker;
        this.picture = picture;
        this.contentIntent = contentIntent;
        this.priority = priority;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotificationData) {
            NotificationData other = (NotificationData) obj;
            // The ints are autoboxed and compared by value. The other fields use their own equals,
            // and two nulls count as equal.
            if (com.google.android.gms.common.internal.Objects.equal(notificationId, other.notificationId) && com.google.android.gms.common.internal.Objects.equal(title, other.title) && com.google.android.gms.common.internal.Objects.equal(largeIcon, other.largeIcon) && com.google.android.gms.common.internal.Objects.equal(contentText, other.contentText) && com.google.android.gms.common.internal.Objects.equal(contentInfo, other.contentInfo) && com.google.android.gms.common.internal.Objects.equal(ticker, other.ticker) && com.google.android.gms.common.internal.Objects.equal(picture, other.picture) && com.google.android.gms.common.internal.Objects.equal(contentIntent, other.contentIntent) && com.google.android.gms.common.internal.Objects.equal(priority, other.priority)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Lists the fields in the same order as equals, so equal objects hash equally.
        return Arrays.hashCode(new Object[]{Integer.valueOf(notificationId), title, largeIcon, contentText, contentInfo, ticker, picture, contentIntent, Integer.valueOf(priority)});
    }
    
    /**
     * These fields are declared after the methods but belong to the same record. They are written
     * under ids 5, 8, 6, 7, 9 and 4, in the order they are declared here.
     */
    public String contentInfo;
    public String ticker;
    public Bitmap picture;
    public PendingIntent contentIntent;
    public int priority;
    public String contentText;
}
