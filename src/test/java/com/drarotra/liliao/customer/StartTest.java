/*
 * Starts the app as the launcher would, waits until the home list holds more than ten items loaded
 * from the API server, and expects MainActivity to hold two fragments.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarotra.liliao.customer.activity.MainActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

/** The application starts and the launcher shows the home tab with the special list. */
public class StartTest extends AppTestBase {
    @Test
    public void launcherShowsHomeListFromApi() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, launch);
        final RecyclerView list = recycler(main.getWindow().getDecorView());
        // The list fills asynchronously, so its item count is polled until it passes 10.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 10;
            }
        });
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }
}
