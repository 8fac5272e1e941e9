package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Nine fields under ids 1 to 9. The constructor's parameter order differs from id order: ticker is
 * the sixth parameter but id 8, picture the seventh but id 6, and contentIntent the eighth but id
 * 7.
 */
public final class NotificationData extends qd.a_2 {
    
    public static final Parcelable.Creator<NotificationData> CREATOR = new app.parcel.PendingInfoCreator();
    public int notificationId;
    public String title;
    public Bitmap largeIcon;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 9 are written in ascending order. PendingInfoCreator, named in CREATOR, has to
        // keep the same id-to-field mapping.
        int header = qd.c_2.x(parcel, 20293);
        qd.c_2.k(parcel, 1, notificationId);
        qd.c_2.s(parcel, 2, title, false);
        qd.c_2.q(parcel, 3, largeIcon, flags, false);
        qd.c_2.s(parcel, 4, contentText, false);
        qd.c_2.s(parcel, 5, contentInfo, false);
        qd.c_2.q(parcel, 6, picture, flags, false);
        qd.c_2.q(parcel, 7, contentIntent, flags, false);
        qd.c_2.s(parcel, 8, ticker, false);
        qd.c_2.k(parcel, 9, priority);
        qd.c_2.y(parcel, header);
    }
    
    public NotificationData() {}
    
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
            if (pd.q_2.a(notificationId, other.notificationId) && pd.q_2.a(title, other.title) && pd.q_2.a(largeIcon, other.largeIcon) && pd.q_2.a(contentText, other.contentText) && pd.q_2.a(contentInfo, other.contentInfo) && pd.q_2.a(ticker, other.ticker) && pd.q_2.a(picture, other.picture) && pd.q_2.a(contentIntent, other.contentIntent) && pd.q_2.a(priority, other.priority)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The hash covers the same nine fields as equals. A field added to one but not the other
        // would let equal objects hash differently.
        return Arrays.hashCode(new Object[]{Integer.valueOf(notificationId), title, largeIcon, contentText, contentInfo, ticker, picture, contentIntent, Integer.valueOf(priority)});
    }
    
    public String contentInfo;
    public String ticker;
    public Bitmap picture;
    public PendingIntent contentIntent;
    public int priority;
    public String contentText;
}
