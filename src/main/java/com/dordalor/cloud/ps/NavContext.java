/*
 * Holds the repo being browsed, fixed at creation, and the folder currently shown. The folder
 * starts at the root "/" and is changed by BrowserActivity as folders are opened and left.
 */
package com.dordalor.cloud.ps;

public class NavContext {
    private final String mRepoID;
    private final String mRepoName;
    private String mDirPath = "/";

    public NavContext(String repoID, String repoName) {
        mRepoID = repoID;
        mRepoName = repoName;
    }

    public String getRepoID() {
        return mRepoID;
    }

    public String getRepoName() {
        return mRepoName;
    }

    public String getDirPath() {
        return mDirPath;
    }

    public void setDirPath(String dirPath) {
        mDirPath = dirPath;
    }
}
