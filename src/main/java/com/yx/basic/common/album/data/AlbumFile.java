/*
 * Parcelable holder for one picture path and its ticked state, so a picker selection can travel
 * between Android components inside an Intent or Bundle.
 */
package com.yx.basic.common.album.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture on the device and whether it is ticked in the picker.
 */
public class AlbumFile implements Parcelable {
    private String path;
    private boolean checked;

    public AlbumFile() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, path first and then the
     * flag; changing one order without the other mixes up the values.
     */
    protected AlbumFile(Parcel in) {
        path = in.readString();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // The boolean goes out as a byte, 1 or 0, because the constructor reads it back with
        // readByte() != 0.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
