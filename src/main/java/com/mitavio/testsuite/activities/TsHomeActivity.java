/*
 * Fills the home list from the networks string array, hands search text to HomeSearchListener to
 * filter it, and adds a toolbar action that hides the toolbar and opens the search bar.
 */
package com.mitavio.testsuite.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.mitavio.testsuite.R;
import com.mitavio.testsuite.adapters.HomeAdapter;
import com.mitavio.testsuite.common.HomeSearchListener;
import com.mitavio.testsuite.views.SearchView;

/** The test suite's home screen: the ad networks it lists, with a search bar behind the toolbar. */
public class TsHomeActivity extends Activity {
    /**
     * Public so HomeSearchListener and the tests can reach it; it is set before the search bar
     * gets its listener, which reads it on each search.
     */
    public HomeAdapter adapter;
    public Toolbar toolbar;
    public SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adts_activity_home);
        adapter = new HomeAdapter(this, getResources().getStringArray(R.array.adts_networks));
        ((ListView) findViewById(R.id.adts_list)).setAdapter(adapter);

        searchView = findViewById(R.id.adts_search_view);
        searchView.setOnActionListener(new HomeSearchListener(this));

        toolbar = findViewById(R.id.adts_toolbar);
        toolbar.getMenu().add(R.string.adts_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returning true marks the click as handled; the toolbar comes back when the search is
        // closed, as TsHomeActivityTest checks.
        toolbar.setOnMenuItemClickListener(item -> {
            toolbar.setVisibility(View.GONE);
            searchView.show();
            return true;
        });
    }
}
