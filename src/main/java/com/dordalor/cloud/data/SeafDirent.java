/*
 * One entry of a folder listing from DataManager.listDir: its name and whether it is a folder.
 */
package com.dordalor.cloud.data;

public class SeafDirent {
    public final String name;
    private final boolean mIsDir;

    public SeafDirent(String name, boolean isDir) {
        this.name = name;
        mIsDir = isDir;
    }

    public boolean isDir() {
        return mIsDir;
    }
}
