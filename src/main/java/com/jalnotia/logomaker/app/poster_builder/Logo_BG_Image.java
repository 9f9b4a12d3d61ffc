/*
 * Carries one background image entry (id, category name, thumbnail URL, full image URL) through an
 * Android Parcel. writeToParcel flattens the fields, and CREATOR rebuilds an entry through the
 * Parcel constructor.
 */
package com.jalnotia.logomaker.app.poster_builder;

import android.os.Parcel;
import android.os.Parcelable;

public class Logo_BG_Image implements Parcelable {
    public static final Creator<Logo_BG_Image> CREATOR = new Creator<Logo_BG_Image>() {
        @Override
        public final Logo_BG_Image createFromParcel(Parcel parcel) {
            return new Logo_BG_Image(parcel);
        }

        @Override
        public final Logo_BG_Image[] newArray(int size) {
            return new Logo_BG_Image[size];
        }
    };
    int id;
    String category_name;
    String thumb_url;
    String image_url;

    /**
     * Reads in exactly the order writeToParcel writes: the int id, then the category, thumb and
     * image strings. Reordering either side shifts every later field.
     */
    public Logo_BG_Image(Parcel parcel) {
        this.id = parcel.readInt();
        this.category_name = parcel.readString();
        this.thumb_url = parcel.readString();
        this.image_url = parcel.readString();
    }

    public final String getThumbUrl() {
        return this.thumb_url;
    }

    public final String getImageUrl() {
        return this.image_url;
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.category_name);
        parcel.writeString(this.thumb_url);
        parcel.writeString(this.image_url);
    }
}
