/*
 * Checks the home screen's search: opening it swaps the toolbar for the search bar, typed text
 * filters the list, and closing clears the text, restores every entry and shows the toolbar again.
 */
package com.mitavio.testsuite.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsHomeActivityTest {

    @Test
    public void searchFiltersTheListAndCloseBringsItBack() {
        TsHomeActivity activity = Robolectric.buildActivity(TsHomeActivity.class).setup().get();
        int all = activity.adapter.getCount();
        TsHomeExample.openSearch(activity);
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.searchView.getVisibility());

        // Setting the text filters at once, with case ignored: "UNITY" leaves only "Unity Ads".
        activity.searchView.searchText.setText("UNITY");
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Unity Ads", activity.adapter.getItem(0));

        // The list is reset by hand, then the search key filters again with the text still in the
        // bar, back to one entry.
        activity.adapter.filter("");
        activity.searchView.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, activity.adapter.getCount());

        activity.searchView.closeView.performClick();
        assertEquals("", activity.searchView.searchText.getText().toString());
        assertEquals(all, activity.adapter.getCount());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(View.GONE, activity.searchView.getVisibility());
    }
}
