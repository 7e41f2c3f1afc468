/*
 * Click listener that holds a ProjectDetailFragment and a kind code. Only kind 5 acts, and every
 * other kind ignores the click.
 */
package app.planner.ui;

import android.view.View;

import app.helpers.DragHelperBase;

/**
 * Clicks on a ProjectDetailFragment's views; kind selects the action. 5: the "open folder" action
 * of the export notice opens the folder the export was saved in.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ProjectDetailFragment fragment;
    public final int kind;

    public FragmentClickListener(ProjectDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                // A fragment that was detached after the notice appeared has no context, and then
                // the click does nothing.
                if (fragment.getContext() != null) {
                    DragHelperBase.openDocumentsFolder(fragment.getContext());
                }
                break;
            default:
                break;
        }
    }
}
