package com.mitavio.testsuite.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The home screen's entries, of which it shows those that match the search. */
public class HomeAdapter extends ArrayAdapter<String> {
    private final List<String> entries;

    public HomeAdapter(Context context, String[] entries) {
        // The base list gets its own resizable copy because clear() and add() change it; entries
        // keeps the full list for later filters.
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(entries)));
        this.entries = Arrays.asList(entries);
    }

    /** Keeps the entries that contain the text, case ignored; "" shows them all. */
    public void filter(String text) {
        // Locale.ROOT makes case folding the same under every device locale.
        String query = text.toLowerCase(Locale.ROOT);
        // The view refreshes once after the rebuild, not on each clear() and add().
        setNotifyOnChange(false);
        clear();
        for (String entry : entries) {
            if (entry.toLowerCase(Locale.ROOT).contains(query)) {
                add(entry);
            }
        }
        notifyDataSetChanged();
    }
}
