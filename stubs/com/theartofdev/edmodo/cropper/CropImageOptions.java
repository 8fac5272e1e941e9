/*
 * Stand-in for android-image-cropper's CropImageOptions (not served here): the crop window's
 * shape and aspect ratio and how its frame is drawn (lengths in dp), handed to CropImageActivity
 * as a Parcelable.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    /**
     * Defaults to OFF, and this stub's Guidelines has only OFF and ON. The library's Guidelines
     * also has ON_TOUCH, and its options default to that.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    /**
     * These four lengths are kept in dp here, and CropImageView scales them when it draws. The
     * library's constructor converts its dp defaults into pixels instead.
     */
    public float borderLineThickness = 3f;
    public float borderCornerThickness = 2f;
    public float borderCornerOffset = 5f;
    public float borderCornerLength = 14f;

    public CropImageOptions() {
    }

    /** Throws IllegalArgumentException for a value the crop screen cannot use. */
    public void validate() {
        if (aspectRatioX <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        if (aspectRatioY <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        if (borderLineThickness < 0) throw new IllegalArgumentException("Cannot set line thickness value to a number less than 0.");
        if (borderCornerThickness < 0) throw new IllegalArgumentException("Cannot set corner thickness value to a number less than 0.");
        if (borderCornerLength < 0) throw new IllegalArgumentException("Cannot set corner length value to a number less than 0.");
        if (borderCornerOffset < 0) throw new IllegalArgumentException("Cannot set corner offset value to a number less than 0.");
    }

    protected CropImageOptions(Parcel in) {
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        borderLineThickness = in.readFloat();
        borderCornerThickness = in.readFloat();
        borderCornerOffset = in.readFloat();
        borderCornerLength = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cropShape.ordinal());
        dest.writeInt(guidelines.ordinal());
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeFloat(borderLineThickness);
        dest.writeFloat(borderCornerThickness);
        dest.writeFloat(borderCornerOffset);
        dest.writeFloat(borderCornerLength);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
