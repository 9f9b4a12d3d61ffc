/*
 * Carries one template sticker across screens as a Parcelable. All nine values are strings, so
 * callers parse positions, rotation and order themselves, and sticker_path is the only field this
 * class lets code change after construction.
 */
package com.jalnotia.logomaker.app.poster_builder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker of a poster template. Positions are percent of the canvas, as strings; the sticker
 * image is named on the server (sticker_name) and, once downloaded, found at sticker_path.
 */
public class Logo_StickerInfo implements Parcelable {
    /**
     * Static CREATOR that Android uses to rebuild stickers; the poster's sticker list is also
     * rebuilt through it.
     */
    public static final Creator<Logo_StickerInfo> CREATOR = new Creator<Logo_StickerInfo>() {
        @Override
        public final Logo_StickerInfo createFromParcel(Parcel parcel) {
            return new Logo_StickerInfo(parcel);
        }

        @Override
        public final Logo_StickerInfo[] newArray(int size) {
            return new Logo_StickerInfo[size];
        }
    };
    String start_x;
    String start_y;
    String end_x;
    String end_y;
    String rotation;
    String order;
    String text;
    String sticker_name;
    String sticker_path;

    /**
     * Reads the nine strings in the same order writeToParcel writes them. A field added on one
     * side must go in the same place on the other, or every later value shifts.
     */
    public Logo_StickerInfo(Parcel parcel) {
        this.start_x = parcel.readString();
        this.start_y = parcel.readString();
        this.end_x = parcel.readString();
        this.end_y = parcel.readString();
        this.rotation = parcel.readString();
        this.order = parcel.readString();
        this.text = parcel.readString();
        this.sticker_name = parcel.readString();
        this.sticker_path = parcel.readString();
    }

    public final String getStartX() {
        return this.start_x;
    }

    public final String getStartY() {
        return this.start_y;
    }

    public final String getEndX() {
        return this.end_x;
    }

    public final String getEndY() {
        return this.end_y;
    }

    public final String getRotation() {
        return this.rotation;
    }

    public final String getOrder() {
        return this.order;
    }

    public final String getText() {
        return this.text;
    }

    public final String getImageName() {
        return this.sticker_name;
    }

    public final String getStickerPath() {
        return this.sticker_path;
    }

    /**
     * Set once the picture is on the device. Because writeToParcel includes sticker_path, the
     * local path survives the trip through a Parcel, while sticker_name keeps the server name.
     */
    public final void setStickerPath(String stickerPath) {
        this.sticker_path = stickerPath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.start_x);
        parcel.writeString(this.start_y);
        parcel.writeString(this.end_x);
        parcel.writeString(this.end_y);
        parcel.writeString(this.rotation);
        parcel.writeString(this.order);
        parcel.writeString(this.text);
        parcel.writeString(this.sticker_name);
        parcel.writeString(this.sticker_path);
    }
}
