/*
 * Shared setup for the screen tests. Before each test it lays out repo1 with docs/inner.txt, a.txt
 * and b.txt in a temporary folder and starts CloudServer over that folder's root; after each test
 * it stops it. Tests then launch BrowserActivity on the server's URL. They drive it through
 * helpers that read the shown rows, open a row's menu, pick entries and answer the text dialog.
 * Server calls run on background threads and post back to the main looper, so every check that
 * depends on them goes through waitFor.
 */
package com.dordalor.cloud.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordalor.cloud.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.CloudServer;

/** Starts the server stand-in over a repo with a folder and two files, and drives the app's screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowserTestBase {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    protected Path mRepo;
    protected CloudServer mServer;
    protected BrowserActivity mActivity;

    @Before
    public void startServer() throws IOException {
        // The folder name is the repo id that start passes, so the server finds the repo as repo1.
        mRepo = mFolder.newFolder("repo1").toPath();
        Files.createDirectories(mRepo.resolve("docs"));
        Files.writeString(mRepo.resolve("docs/inner.txt"), "inner");
        Files.writeString(mRepo.resolve("a.txt"), "alpha");
        Files.writeString(mRepo.resolve("b.txt"), "beta");
        // Port 0 is passed; the port actually in use is read back through getPort in serverUrl.
        mServer = new CloudServer(0, mFolder.getRoot().toPath());
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    protected String serverUrl() {
        return "http://localhost:" + mServer.getPort();
    }

    /** Starts the app as its launcher would, on the given server and repo. */
    static BrowserActivity launch(String serverUrl, String repoID, String repoName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_SERVER, serverUrl)
                .putExtra(BrowserActivity.EXTRA_REPO_ID, repoID)
                .putExtra(BrowserActivity.EXTRA_REPO_NAME, repoName);
        // setup drives the activity through creation and resume, so onCreate has already queued
        // the first listing.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    protected void start(String serverUrl) {
        // The name "Repo" only shapes the cache folder, Repo-repo1.
        mActivity = launch(serverUrl, "repo1", "Repo");
    }

    protected void startAndLoad() throws Exception {
        start(serverUrl());
        // The first listing arrives asynchronously; a stateless a.txt row shows that it has.
        waitFor(() -> rows().contains("a.txt "));
    }

    /** Lets the background calls run while the main looper handles what they post. */
    protected static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 1000 passes of 10 ms, about 10 seconds. Each pass lets worker threads progress,
        // then runs what they posted to the main looper. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected ListView list() {
        return mActivity.findViewById(R.id.list);
    }

    /** Each shown row as its name and state word. */
    protected List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListView list = list();
        // Only rows the ListView has laid out as children are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.state)).getText());
        }
        return rows;
    }

    protected int position(String name) {
        ListView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                return i;
            }
        }
        // Fails the test rather than returning a bad index.
        throw new AssertionError("no row " + name);
    }

    /** Taps the row's action button and returns the menu's entries. */
    protected ViewGroup menu(String name) {
        list().getChildAt(position(name)).findViewById(R.id.action).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup must be showing, or the click opened no menu.
        assertTrue(popup.isShowing());
        return (ViewGroup) popup.getContentView();
    }

    protected List<String> menuEntries(String name) {
        ViewGroup menu = menu(name);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            entries.add(((TextView) menu.getChildAt(i)).getText().toString());
        }
        return entries;
    }

    protected void choose(String name, String entry) {
        ViewGroup menu = menu(name);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Matches the whole entry text; if nothing matches, the test fails.
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(entry)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        fail("no menu entry " + entry);
    }

    /** Answers the open text dialog with the given text. */
    protected void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted. The server call itself is still on a worker thread, so
        // callers wait with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String fetch(String url) throws IOException {
        // A plain GET outside the app, used to check shared links and the server's own listing.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
