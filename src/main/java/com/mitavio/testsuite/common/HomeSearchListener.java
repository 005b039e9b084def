package com.mitavio.testsuite.common;

import com.mitavio.testsuite.activities.TsHomeActivity;
import com.mitavio.testsuite.views.SearchView;

/** Filters the home screen's list with what the search bar holds. */
public class HomeSearchListener implements SearchView.ActionListener {
    public TsHomeActivity activity;

    public HomeSearchListener(TsHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs with the bar's current text, so "UNITY" keeps only Unity Ads in the tests.
     */
    public void onSearch(String text) {
        activity.adapter.filter(text);
    }
}
