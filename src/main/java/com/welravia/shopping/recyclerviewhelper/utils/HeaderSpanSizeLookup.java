/*
 * Makes headers and footers span the full width of a grid, and every position does so whenever the
 * adapter reports a hint view; other items take one span.
 */
package com.welravia.shopping.recyclerviewhelper.utils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {

        // With spanSize 3, a header takes 3 columns and a plain item takes 1.
        if(adapter.isHeader(position)||adapter.isFooter(position)||adapter.isHintView()){
            return mSpanSize;
        }else{
            return 1;
        }
    }
}
