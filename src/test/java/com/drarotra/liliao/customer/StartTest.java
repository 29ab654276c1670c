package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarotra.liliao.customer.activity.MainActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

/** Job 1: the application starts and the launcher shows the home tab with the special list. */
public class StartTest extends AppTestBase {
    @Test
    public void launcherShowsHomeListFromApi() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, launch);
        final RecyclerView list = findRecycler(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 10;
            }
        });
        assertTrue(main.getSupportFragmentManager().getFragments().size() == 2);
    }

    static RecyclerView findRecycler(android.app.Activity a) {
        java.util.ArrayList<android.view.View> out = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, "", 0);
        return find(a.getWindow().getDecorView());
    }

    static RecyclerView find(android.view.View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = find(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
