package com.dordalor.cloud.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on a running server and prints the rows that it shows; not part of the test run:
 * mvn test -Dtest=BrowserLauncher -Dserver=URL -DrepoId=ID -DrepoName=NAME
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserLauncher {
    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_SERVER, System.getProperty("server"))
                .putExtra(BrowserActivity.EXTRA_REPO_ID, System.getProperty("repoId"))
                .putExtra(BrowserActivity.EXTRA_REPO_NAME, System.getProperty("repoName"));
        ListView list = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get().findViewById(R.id.list);
        for (int i = 0; i < 300 && list.getChildCount() == 0 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + "\t"
                    + ((TextView) list.getChildAt(i).findViewById(R.id.state)).getText());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
    }
}
