package com.taldenex.todo.Adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import m0.B_2;

/**
 * Only the XML-inflation constructor exists; itemTouchHelper stays null until something assigns
 * it.
 */
public class SubCheckRecycler extends RecyclerView {
    public B_2 itemTouchHelper;

    public SubCheckRecycler(Context c, AttributeSet a){
        super(c,a);
    }

    public B_2 getItemTouchHelper() {
        return itemTouchHelper;
    }

}
