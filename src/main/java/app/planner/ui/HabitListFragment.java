/*
 * Fragment that reads every habit from the database on each resume, sorts them, and shows them
 * through a ChecklistAdapter whose row taps go to HabitClickHandler. onCreateView inflates the
 * list layout, checks that each required view exists, and builds the binding. It then attaches
 * drag reordering, wires the add button, and tints the button from the colour preset.
 * setupRecyclerView reads binding, so it depends on onCreateView having run before onResume, which
 * the fragment lifecycle ensures.
 */
package app.planner.ui;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.IntFieldExtractor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.check.Habit;
import I1.a_2;
import app.todo.list.ChecklistAdapter;
import app.todo.list.DragReorderCallback;
import app.theme.ThemeUtils;
import app.ui.AppUtils;

import colorpicker.ThemeColors;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.ArrayList;
import java.util.Comparator;

import app.views.ProjectListBinding;

import np.NPFog;

/**
 * Shows all habits from the database in a list, with an empty-state text when there are none.
 */
public class HabitListFragment extends Fragment {
    /**
     * Set only in onCreateView, and setupRecyclerView needs it to be non-null.
     */
    public ProjectListBinding binding;
    public ChecklistAdapter adapter;
    /**
     * Replaced with a fresh database read each time setupRecyclerView runs.
     */
    public ArrayList<Habit> habits;

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up habits that were added or changed while another
        // screen was in front.
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        habits = new ArrayList<>();
        habits = DatabaseHelper.getInstance(getContext()).habitDao().getAll();
        // Habits are ordered ascending by an int field taken through IntFieldExtractor(3).
        habits.sort(Comparator.comparingInt(new IntFieldExtractor(3)));
        Context context = getContext();
        // A new adapter is built on each resume, and the old adapter and its list are dropped.
        ChecklistAdapter checklistAdapter = new ChecklistAdapter();
        checklistAdapter.context = context;
        // The adapter holds this same list object, not a copy, so later changes to habits are
        // visible to it.
        checklistAdapter.items = habits;
        // Action 0, so tapping a row opens that habit's details.
        checklistAdapter.host = new HabitClickHandler(this, 0);
        adapter = checklistAdapter;
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // The empty text is shown when the list is null or empty and hidden otherwise.
        if (habits == null || habits.isEmpty())
            ((TextView) binding.emptyText).setVisibility(View.VISIBLE);
        else
            ((TextView) binding.emptyText).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedInstanceState) {
        // Every required view is checked in turn. id tracks the one being looked up, so the
        // exception names the first missing view. removeButton and taskCountText must exist but
        // are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.project_list, null, false);
        int id = R.id.addButton;
        TextView addButton;
        // Each a_2.k lookup is tested for null, and the next lookup runs only if this one found
        // its view.
        if ((addButton = (TextView) a_2.k(view, R.id.addButton)) != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView;
            if ((recyclerView = (RecyclerView) a_2.k(view, R.id.recyclerView)) != null) {
                id = R.id.removeButton;
                if (a_2.k(view, R.id.removeButton) != null) {
                    id = R.id.emptyText;
                    TextView emptyText;
                    if ((emptyText = (TextView) a_2.k(view, R.id.emptyText)) != null) {
                        id = R.id.taskCountText;
                        if (a_2.k(view, R.id.taskCountText) != null) {
                            // The root is cast to RelativeLayout, so the project_list layout must
                            // have a RelativeLayout at its root.
                            binding = new ProjectListBinding((RelativeLayout) view,
                                    addButton,
                                    recyclerView,
                                    emptyText);
                            int errorColor = requireContext().getColor(NPFog.d(2132119065));
                            AppUtils.resolveThemeAttr(requireContext(),
                                    com.google.android.material.R.attr.colorOnSurfaceVariant);
                            // DragReorderCallback receives kind 2 and this fragment, and is
                            // attached to the same RecyclerView that setupRecyclerView fills
                            // later.
                            new ItemTouchHelper(new DragReorderCallback(2, this))
                                    .attachToRecyclerView((RecyclerView) binding.recyclerView);
                            ((TextView) binding.addButton).setOnClickListener(new ActionClickListener(5, this));
                            // The add button's background, text and icon tint follow the current
                            // color preset.
                            ThemeColors theme = ThemeUtils.getCurrentColorPreset(requireContext());
                            ((TextView) binding.addButton).setBackgroundTintList(ColorStateList.valueOf(theme.primary));
                            ((TextView) binding.addButton).setTextColor(theme.onPrimary);
                            ((TextView) binding.addButton).setCompoundDrawableTintList(ColorStateList.valueOf(theme.onPrimary));
                            // The returned root is the view that was inflated above, now held in
                            // binding.
                            return (RelativeLayout) binding.root;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
