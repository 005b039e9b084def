/*
 * Prints the home list for a search and after closing it, with no assertions; openSearch is shared
 * with TsHomeActivityTest and opens the search as a tap on the toolbar action would.
 */
package com.mitavio.testsuite.activities;

import android.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The test suite's home screen: search it from the toolbar, then close the search. */
@RunWith(RobolectricTestRunner.class)
public class TsHomeExample {

    public static void openSearch(TsHomeActivity activity) {
        // The toolbar's menu view holds the "Search" action.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            // Clicking the menu view's first child goes through the toolbar's menu listener, so
            // the activity's own handler runs.
            if (activity.toolbar.getChildAt(i) instanceof ActionMenuView) {
                ((ActionMenuView) activity.toolbar.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        System.out.println("toolbar shown: " + activity.toolbar.isShown() + ", search bar shown: " + activity.searchView.isShown());
    }

    private static void printEntries(TsHomeActivity activity) {
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            System.out.println("  " + activity.adapter.getItem(i));
        }
    }

    @Test
    public void search() {
        TsHomeActivity activity = Robolectric.buildActivity(TsHomeActivity.class).setup().get();
        openSearch(activity);
        // Every entry whose name contains "in", in any case, stays listed.
        activity.searchView.searchText.setText("in");
        System.out.println("entries for \"in\":");
        printEntries(activity);
        // Closing clears the text, so the full list comes back.
        activity.searchView.closeView.performClick();
        System.out.println("entries after close:");
        printEntries(activity);
    }
}
