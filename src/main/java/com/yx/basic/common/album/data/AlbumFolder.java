/*
 * Groups AlbumFile objects under one name; addAlbumFile appends them in call order, and
 * getAlbumFiles hands out the live list itself, so any edit a caller makes changes the folder.
 */
package com.yx.basic.common.album.data;

import java.util.ArrayList;

/**
 * A named group of pictures, such as one device folder.
 */
public class AlbumFolder {
    private String name;
    private final ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public AlbumFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
