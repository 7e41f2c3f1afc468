/*
 * A RecyclerView created through the XML-inflation constructor that keeps an ItemTouchHelper in a
 * public field, which this class leaves null, and returns it from a getter.
 */
package com.taldenex.todo.Adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SubCheckRecycler extends RecyclerView {
    public ItemTouchHelper itemTouchHelper;

    public SubCheckRecycler(Context c, AttributeSet a){
        super(c,a);
    }

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

}
