/*
 * Radio group whose buttons are inflated from a tab-styled layout and given equal weight, so they
 * split the row's width like tabs. Each addTabs call appends buttons and checks the first one.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valretor.biletsatis.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TabLikeRadioGroupView extends RadioGroup {
    public TabLikeRadioGroupView(Context context) {
        super(context);
    }

    public TabLikeRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTabs(List<String> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            RadioButton rb = (RadioButton) inflate(getContext(), R.layout.radio_button_tab, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            rb.setLayoutParams(params);
            // Ids are the list positions 0..n-1, so check(0) selects the first tab; buttons added
            // by an earlier call would share these ids.
            rb.setId(i);
            rb.setText(tabs.get(i));
            addView(rb, i);
        }
        check(0);
    }

    public void addTabs(Map<Integer, String> tabs) {
        // Tab order and the first checked id follow the map's key iteration order, e.g. insertion
        // order for a LinkedHashMap. An empty map makes keys.get(0) throw.
        List<Integer> keys = new ArrayList<>(tabs.keySet());
        for (int i = 0; i < tabs.size(); i++) {
            RadioButton rb = (RadioButton) inflate(getContext(), R.layout.radio_button_tab, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            rb.setLayoutParams(params);
            rb.setId(keys.get(i));
            rb.setText(tabs.get(keys.get(i)));
            addView(rb, i);
        }
        check(keys.get(0));
    }
}
