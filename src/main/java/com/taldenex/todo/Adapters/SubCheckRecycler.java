package com.taldenex.todo.Adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import itemtouch.ItemTouchHelperAttacher;

/**
 * Only the XML-inflation constructor exists; itemTouchHelper stays null until something assigns
 * it.
 */
public class SubCheckRecycler extends RecyclerView {
    public ItemTouchHelperAttacher itemTouchHelper;

    public SubCheckRecycler(Context c, AttributeSet a){
        super(c,a);
    }

    public ItemTouchHelperAttacher getItemTouchHelper() {
        return itemTouchHelper;
    }

}
