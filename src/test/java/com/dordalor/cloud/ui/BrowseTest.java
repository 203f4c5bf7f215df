/*
 * Checks browsing against the local server from BrowserTestBase: listing and navigation, failure
 * on an unreachable server, and which menu entries each row offers. Rows read as name, space,
 * state, so "a.txt " is a file with no state yet.
 */
package com.dordalor.cloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.cloud.R;
import com.dordalor.cloud.ui.adapter.SeafItemAdapter$2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class BrowseTest extends BrowserTestBase {
    @Test
    public void listsTheRepoOpensAFolderAndGoesBack() throws Exception {
        startAndLoad();
        assertEquals(List.of("a.txt ", "b.txt ", "docs "), rows());
        list().performItemClick(null, position("docs"), 0);
        // Opening sets the folder to "/docs"; going back strips it to the root again.
        waitFor(() -> rows().equals(List.of("inner.txt ")));
        mActivity.onBackPressed();
        waitFor(() -> rows().equals(List.of("a.txt ", "b.txt ", "docs ")));
    }

    @Test
    public void anUnreachableServerEndsInAMessage() throws Exception {
        // Stopping the server first makes the listing's connection fail, so the only outcome is a
        // failure toast and an empty list.
        mServer.stop();
        start(serverUrl());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed: "));
        assertEquals(List.of(), rows());
    }

    @Test
    public void fileMenuOffersUpdateAndExportOnlyWithACachedCopy() throws Exception {
        startAndLoad();
        assertEquals(List.of("Open", "Rename", "Delete", "Share", "Copy", "Move", "Star"), menuEntries("a.txt"));
        // Open downloads into the cache. Once the row shows Done, re-binding finds the cached copy
        // and the menu grows.
        choose("a.txt", "Open");
        waitFor(() -> rows().contains("a.txt Done"));
        assertEquals(List.of("Open", "Update", "Export", "Rename", "Delete", "Share", "Copy", "Move", "Star"),
                menuEntries("a.txt"));
    }

    @Test
    public void folderMenuOffersDeleteShareCopyAndMove() throws Exception {
        startAndLoad();
        assertEquals(List.of("Delete", "Share", "Copy", "Move"), menuEntries("docs"));
    }

    @Test
    public void hotSwappedChangeTakesTheFolderClick() throws Exception {
        startAndLoad();
        List<Object[]> calls = new ArrayList<>();
        // The static hook takes over the folder button's click handling for every instance. It
        // records the method signature and the arguments, the clicked view being the second
        // argument.
        SeafItemAdapter$2.$change = (IncrementalChange) (methodName, args) -> calls.add(new Object[] {methodName, args});
        try {
            View action = list().getChildAt(position("docs")).findViewById(R.id.action);
            action.performClick();
            assertEquals(1, calls.size());
            assertEquals("onClick.(Landroid/view/View;)V", calls.get(0)[0]);
            assertSame(action, ((Object[]) calls.get(0)[1])[1]);
            // With the hook in place, no popup menu is shown.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        } finally {
            // Reset in finally because the field is static and would otherwise leak into later
            // tests.
            SeafItemAdapter$2.$change = null;
        }
    }
}
