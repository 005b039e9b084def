/*
 * A search bar that inflates its own layout and reports each text change and each keyboard search
 * action to the registered listener as a query string, while show and hide switch its visibility
 * together with focus and the soft keyboard. Every use of actionListener casts it to
 * HomeSearchListener, so any listener passed to setOnActionListener must be one. The close icon
 * clears the text and then, through that listener's activity, resets the adapter filter, shows the
 * toolbar and hides the activity's search view.
 */
package com.mitavio.testsuite.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitavio.testsuite.R;
import com.mitavio.testsuite.common.HomeSearchListener;
import com.mitavio.testsuite.activities.TsHomeActivity;

public class SearchView extends RelativeLayout {

    public EditText searchText;
    public ImageView closeView;

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor; inflating with this as the root attaches the layout's
     * children directly to this RelativeLayout, so the findViewById lookups below find them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.adts_search_detail_view, this);
        searchText = findViewById(R.id.adts_search_text);
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        closeView = findViewById(R.id.adts_search_close_view);
        closeView.setOnClickListener(this::onCloseClick);
        searchText.setOnEditorActionListener(this::onEditorAction);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText("") in onCloseClick, so closing first
                // sends onSearch with an empty query.
                if (null != actionListener && null != s) {
                    ((HomeSearchListener) actionListener).onSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void hide() {
        searchText.clearFocus();
        // Any exception from the keyboard call is swallowed so the view still ends up GONE.
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        } catch (Exception e) {
        }

        setVisibility(GONE);
    }

    public void show() {
        // Made visible before requesting focus, since a view that is GONE cannot take focus and
        // the keyboard would have nothing to attach to.
        setVisibility(VISIBLE);
        searchText.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchText, 0);
        } catch (Exception e) {
        }

    }

    public interface ActionListener {

    }

    public ActionListener actionListener;

    public void setOnActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    private void onCloseClick(View v) {
        searchText.setText("");
        if (null != actionListener) {
            // clear the filter and restore the home screen
            TsHomeActivity activity = ((HomeSearchListener) actionListener).activity;
            activity.adapter.filter("");
            activity.toolbar.setVisibility(VISIBLE);
            activity.searchView.hide();
        }
    }

    /**
     * Returning true consumes the search action; any other action id returns false so the editor's
     * default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (null != actionListener) {
                ((HomeSearchListener) actionListener).onSearch(searchText.getText().toString());
            }
            try {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
            } catch (Exception e) {
            }

            return true;
        }
        return false;
    }
}
