/*
 * Checks, under Robolectric, the Open, Update and Export row actions and a failed download. Each
 * test loads the listing with startAndLoad, picks an action on a named row with choose, and then
 * polls with waitFor until the row text or the file under mRepo shows the result. Open leaves a
 * cached copy, found through the data manager's getLocalRepoFile in repo "repo1", and Update and
 * Export act on that copy, so those tests call open first. Started activities are read in order
 * from the shadow activity's queue.
 */
package com.dordalor.cloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class TransferTest extends BrowserTestBase {
    /**
     * A leading slash is added to the name, so "a.txt" is looked up as "/a.txt" in repo "repo1".
     */
    private File cachedCopy(String name) {
        return mActivity.getDataManager().getLocalRepoFile("Repo", "repo1", "/" + name);
    }

    /**
     * Returns only once the row reads "<name> Done", so the cached copy is complete before a test
     * reads or edits it.
     */
    private void open(String name) throws Exception {
        choose(name, "Open");
        waitFor(() -> rows().contains(name + " Done"));
    }

    @Test
    public void openDownloadsTheFileAndViewsIt() throws Exception {
        startAndLoad();
        open("a.txt");
        assertEquals("alpha", Files.readString(cachedCopy("a.txt").toPath()));
        Intent view = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(cachedCopy("a.txt")), view.getData());
    }

    @Test
    public void updateUploadsTheCachedCopy() throws Exception {
        startAndLoad();
        open("a.txt");
        // The edit is made on the cached copy itself, so the server file can only become "changed"
        // if Update uploads that copy.
        Files.writeString(cachedCopy("a.txt").toPath(), "changed");
        choose("a.txt", "Update");
        waitFor(() -> {
            try {
                return Files.readString(mRepo.resolve("a.txt")).equals("changed");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void exportSendsTheCachedCopy() throws Exception {
        startAndLoad();
        open("b.txt");
        // Takes the view intent that open started off the queue, so the next intent read is the
        // export chooser.
        shadowOf(mActivity).getNextStartedActivity();
        choose("b.txt", "Export");
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(cachedCopy("b.txt")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void openingAFileTheServerLostShowsFailed() throws Exception {
        startAndLoad();
        // The file is removed only after the listing has loaded, so its row still shows while the
        // download request gets HTTP 404.
        Files.delete(mRepo.resolve("b.txt"));
        choose("b.txt", "Open");
        waitFor(() -> rows().contains("b.txt Failed"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: HTTP 404"));
        // A failed download must not start any view intent.
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }
}
