/*
 * A plain holder of public, mutable view fields with no logic of its own. Each field stays null
 * until it is assigned, so reading one before then gives null rather than a view.
 */
package app.binding;

import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

/**
 * Views of MainActivity's layout: the fragment container and the bottom tabs. MainActivity fills
 * the fields after it has found every view.
 */
public final class MainBinding {
    public RelativeLayout root;
    public FragmentContainerView fragmentContainer;
    public CheckedTextView tabDaily;
    public CheckedTextView tabHabits;
    public TextView proBadge;
    public CheckedTextView tabProjects;
    public CheckedTextView tabSettings;
}
