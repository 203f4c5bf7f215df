/*
 * Drives each row action through the menu. It checks both the list the app shows and the files in
 * the served repo folder.
 */
package com.dordalor.cloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.List;

public class FileOperationsTest extends BrowserTestBase {
    @Test
    public void renameRenamesOnTheServerAndRefusesAnEmptyName() throws Exception {
        startAndLoad();
        choose("a.txt", "Rename");
        answer("c.txt");
        waitFor(() -> rows().equals(List.of("b.txt ", "c.txt ", "docs ")));
        // The renamed file keeps its content, since a.txt held "alpha".
        assertEquals("alpha", Files.readString(mRepo.resolve("c.txt")));

        choose("b.txt", "Rename");
        // A blank answer is trimmed to empty, so the rename is refused with a toast and b.txt
        // stays.
        answer(" ");
        assertEquals("Nothing was entered", ShadowToast.getTextOfLatestToast());
        assertTrue(Files.exists(mRepo.resolve("b.txt")));
    }

    @Test
    public void deleteRemovesAFileAndAFolderWithItsContent() throws Exception {
        startAndLoad();
        choose("a.txt", "Delete");
        waitFor(() -> rows().equals(List.of("b.txt ", "docs ")));
        // Deleting a folder removes its content too, as docs/inner.txt goes with it.
        choose("docs", "Delete");
        waitFor(() -> rows().equals(List.of("b.txt ")));
        assertFalse(Files.exists(mRepo.resolve("a.txt")));
        assertFalse(Files.exists(mRepo.resolve("docs")));
    }

    private String sharedLink(String name) throws Exception {
        choose(name, "Share");
        waitFor(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        // The chooser wraps the ACTION_SEND intent, whose text is the link.
        Intent send = shadowOf(mActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsALinkThatServesTheFileOrTheFolderListing() throws Exception {
        startAndLoad();
        assertEquals("alpha", fetch(sharedLink("a.txt")));
        // A folder's link serves its listing as JSON rather than a file.
        assertTrue(fetch(sharedLink("docs")).contains("\"name\":\"inner.txt\""));
    }

    @Test
    public void copyAndMoveToAFolderAndFailToAMissingOne() throws Exception {
        // Made before start so the first listing includes it.
        Files.createDirectories(mRepo.resolve("other"));
        startAndLoad();
        choose("a.txt", "Copy");
        answer("/docs");
        waitFor(() -> Files.exists(mRepo.resolve("docs/a.txt")));
        // Copy leaves the source in place.
        assertTrue(Files.exists(mRepo.resolve("a.txt")));

        choose("docs", "Move");
        answer("/other");
        waitFor(() -> rows().equals(List.of("a.txt ", "b.txt ", "other ")));
        // Move takes the folder with its content and drops it from the root listing.
        assertEquals("inner", Files.readString(mRepo.resolve("other/docs/inner.txt")));

        choose("b.txt", "Copy");
        answer("/missing");
        // A destination folder that does not exist comes back as HTTP 404 and ends in a failure
        // toast.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed: HTTP 404"));
    }

    @Test
    public void starIsRecordedByTheServer() throws Exception {
        startAndLoad();
        choose("b.txt", "Star");
        waitFor(() -> "b.txt is starred".equals(ShadowToast.getTextOfLatestToast()));
        // The server's listing records the star; size 4 is the length of "beta".
        assertTrue(fetch(serverUrl() + "/repos/repo1/dir?p=/").contains(
                "{\"name\":\"b.txt\",\"type\":\"file\",\"size\":4,\"starred\":true}"));
    }
}
