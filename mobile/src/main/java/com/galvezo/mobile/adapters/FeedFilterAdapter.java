package com.galvezo.mobile.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter of the list filter Spinner: one plain text row per filter name.
 */
public class FeedFilterAdapter extends ArrayAdapter<String> {

    public FeedFilterAdapter(Context context, List<String> filters) {
        super(context, android.R.layout.simple_spinner_item, filters);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
