/*
 * Immutable pair of an audio track's language label and its track index, which can be written to
 * and rebuilt from a Parcel, for example inside a Bundle list argument.
 */
package com.tech.filemanager.opensubtitlelibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioChannel implements Parcelable {

    /**
     * Parcel and Bundle rebuild instances through this field, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<AudioChannel> CREATOR = new Creator<AudioChannel>() {
        @Override
        public AudioChannel createFromParcel(Parcel source) {
            return new AudioChannel(source);
        }

        @Override
        public AudioChannel[] newArray(int size) {
            return new AudioChannel[size];
        }
    };
    public final String mCanalLanguage;
    public final int mTrackIndex;

    public AudioChannel(String canalLanguage, int trackIndex) {
        mCanalLanguage = canalLanguage;
        mTrackIndex = trackIndex;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, string then int; changing one
     * order without the other scrambles the values.
     */
    public AudioChannel(Parcel in) {
        mCanalLanguage = in.readString();
        mTrackIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCanalLanguage);
        dest.writeInt(mTrackIndex);
    }

    public String getCanalLanguage() {
        return mCanalLanguage;
    }

    public int getTrackIndex() {
        return mTrackIndex;
    }

    @Override
    public String toString() {
        // For example "eng" with index 2 prints "eng with track index: 2".
        return mCanalLanguage + " with track index: " + mTrackIndex;
    }
}
