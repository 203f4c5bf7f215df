/*
 * Runs the real activity against a server named by system properties and prints what it shows.
 */
package com.dordalor.cloud.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on a running server and prints the rows that it shows; not part of the test run:
 * mvn test -Dtest=BrowserLauncher -Dserver=URL -DrepoId=ID -DrepoName=NAME
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserLauncher {
    @Test
    public void launch() throws Exception {
        ListView list = BrowserTestBase.launch(System.getProperty("server"), System.getProperty("repoId"),
                System.getProperty("repoName")).findViewById(R.id.list);
        // Waits up to 300 passes of 10 ms, about 3 seconds, until rows appear or a toast reports a
        // failure. Each pass idles the main looper so posted results are applied.
        for (int i = 0; i < 300 && list.getChildCount() == 0 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // One line per row: the name, a tab, then its state text.
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + "\t"
                    + ((TextView) list.getChildAt(i).findViewById(R.id.state)).getText());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
    }
}
