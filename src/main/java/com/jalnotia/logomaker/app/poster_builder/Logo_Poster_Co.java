/*
 * Carries one poster template between screens as a Parcelable, with the nested text and sticker
 * lists parcelled through their own CREATORs. The background can be switched from its URL to a
 * local file before the object is passed on.
 */
package com.jalnotia.logomaker.app.poster_builder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One poster template: category, ratio "w:h", background image (a URL, later the local file) and
 * its texts and stickers.
 */
public class Logo_Poster_Co implements Parcelable {
    public static final Creator<Logo_Poster_Co> CREATOR = new Creator<Logo_Poster_Co>() {
        @Override
        public final Logo_Poster_Co createFromParcel(Parcel parcel) {
            return new Logo_Poster_Co(parcel);
        }

        @Override
        public final Logo_Poster_Co[] newArray(int size) {
            return new Logo_Poster_Co[size];
        }
    };
    String cat_id;
    String ratio;
    String back_image;
    ArrayList<Logo_Text_Info> text_info;
    ArrayList<Logo_StickerInfo> sticker_info;

    /**
     * Reads three strings, then the two typed lists, in exactly the order writeToParcel writes
     * them. A null list written by writeTypedList comes back as null, not as an empty list.
     */
    public Logo_Poster_Co(Parcel parcel) {
        this.cat_id = parcel.readString();
        this.ratio = parcel.readString();
        this.back_image = parcel.readString();
        this.text_info = parcel.createTypedArrayList(Logo_Text_Info.CREATOR);
        this.sticker_info = parcel.createTypedArrayList(Logo_StickerInfo.CREATOR);
    }

    public final String getCatId() {
        return this.cat_id;
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final String getBackImage() {
        return this.back_image;
    }

    /**
     * Set after the background is stored locally, so the next writeToParcel passes the file path
     * on instead of the URL.
     */
    public final void setBackImage(String backImage) {
        this.back_image = backImage;
    }

    public final ArrayList<Logo_Text_Info> getTextInfo() {
        return this.text_info;
    }

    public final ArrayList<Logo_StickerInfo> getStickerInfo() {
        return this.sticker_info;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.cat_id);
        parcel.writeString(this.ratio);
        parcel.writeString(this.back_image);
        parcel.writeTypedList(this.text_info);
        parcel.writeTypedList(this.sticker_info);
    }
}
