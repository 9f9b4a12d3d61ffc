/*
 * Carries one template text across screens as a Parcelable. Every value, positions and rotation
 * included, stays a string, so callers parse the numbers and the colour themselves. The Parcel
 * constructor and writeToParcel must keep the nine fields in the same order.
 */
package com.jalnotia.logomaker.app.poster_builder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One text of a poster template. Positions are percent of the canvas, as strings; color is
 * "#RRGGBB".
 */
public class Logo_Text_Info implements Parcelable {
    /**
     * Static CREATOR that Android uses to rebuild texts; the poster's text list is also rebuilt
     * through it.
     */
    public static final Creator<Logo_Text_Info> CREATOR = new Creator<Logo_Text_Info>() {
        @Override
        public final Logo_Text_Info createFromParcel(Parcel parcel) {
            return new Logo_Text_Info(parcel);
        }

        @Override
        public final Logo_Text_Info[] newArray(int size) {
            return new Logo_Text_Info[size];
        }
    };
    String start_x;
    String start_y;
    String end_x;
    String end_y;
    String text;
    String font_path;
    String color;
    String rotation;
    String order;

    /**
     * Reads positions, text, font path, colour, rotation and order in the exact sequence
     * writeToParcel writes them. Swapping two lines on one side only would silently exchange those
     * two values.
     */
    public Logo_Text_Info(Parcel parcel) {
        this.start_x = parcel.readString();
        this.start_y = parcel.readString();
        this.end_x = parcel.readString();
        this.end_y = parcel.readString();
        this.text = parcel.readString();
        this.font_path = parcel.readString();
        this.color = parcel.readString();
        this.rotation = parcel.readString();
        this.order = parcel.readString();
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

    public final String getText() {
        return this.text;
    }

    public final String getFontPath() {
        return this.font_path;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getRotation() {
        return this.rotation;
    }

    public final String getOrder() {
        return this.order;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Null strings round-trip as null through writeString and readString.
        parcel.writeString(this.start_x);
        parcel.writeString(this.start_y);
        parcel.writeString(this.end_x);
        parcel.writeString(this.end_y);
        parcel.writeString(this.text);
        parcel.writeString(this.font_path);
        parcel.writeString(this.color);
        parcel.writeString(this.rotation);
        parcel.writeString(this.order);
    }
}
