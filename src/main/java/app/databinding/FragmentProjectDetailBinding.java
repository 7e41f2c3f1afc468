/*
 * Gathers the project detail screen's views into final fields, filled once by the constructor in
 * parameter order. The fragment and its listeners then share one set of references with no further
 * lookups. The class only stores what it is given: it does no inflation, no null checks and no
 * wiring of behaviour. Each field keeps its reference for the binding's whole lifetime.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Views of ProjectDetailFragment's layout (fragment_project_detail): the project's header with its
 * cover, texts and progress, the header buttons and the details panel they open, the search row,
 * the filter chips, the task list and the confetti over it.
 */
public final class FragmentProjectDetailBinding {
    public final RelativeLayout root;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView datesText;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final LinearLayout headerRow;
    public final ImageView editButton;
    public final ImageView searchButton;
    public final ImageView sortButton;
    public final ImageView expandArrow;
    public final LinearLayout detailsPanel;
    /**
     * The import, export, folder, pin, archive and delete actions are held as TextViews, so code
     * that sets their text, visibility or click listener needs no more specific type.
     */
    public final TextView importButton;
    public final TextView exportButton;
    public final TextView folderButton;
    public final TextView pinButton;
    public final TextView archiveButton;
    public final TextView deleteButton;
    public final LinearLayout searchLayout;
    public final EditText searchInput;
    public final ImageView searchCloseButton;
    public final RadioGroup chipGroup;
    public final RadioButton chipAll;
    public final RadioButton chipStarred;
    public final RadioButton chipUnstarred;
    public final RadioButton chipCompleted;
    /**
     * As a RecyclerView, this list shows no rows until an adapter and a layout manager are set on
     * it elsewhere.
     */
    public final RecyclerView taskList;
    public final TextView emptyView;
    public final ImageView addButton;
    /**
     * Typed as the Konfetti view, so confetti can be started over the task list without a cast.
     */
    public final KonfettiView confettiView;

    /**
     * Thirty-one arguments, many sharing a type (TextViews, ImageViews, RadioButtons), so a
     * swapped pair compiles silently. Keep the argument order identical to the field list.
     */
    public FragmentProjectDetailBinding(RelativeLayout root, ImageView coverImage, TextView titleText,
            TextView descriptionText, TextView datesText, TextView progressText, ProgressBar progressBar,
            LinearLayout headerRow, ImageView editButton, ImageView searchButton, ImageView sortButton,
            ImageView expandArrow, LinearLayout detailsPanel, TextView importButton, TextView exportButton,
            TextView folderButton, TextView pinButton, TextView archiveButton, TextView deleteButton,
            LinearLayout searchLayout, EditText searchInput, ImageView searchCloseButton, RadioGroup chipGroup,
            RadioButton chipAll, RadioButton chipStarred, RadioButton chipUnstarred, RadioButton chipCompleted,
            RecyclerView taskList, TextView emptyView, ImageView addButton, KonfettiView confettiView) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.datesText = datesText;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.headerRow = headerRow;
        this.editButton = editButton;
        this.searchButton = searchButton;
        this.sortButton = sortButton;
        this.expandArrow = expandArrow;
        this.detailsPanel = detailsPanel;
        this.importButton = importButton;
        this.exportButton = exportButton;
        this.folderButton = folderButton;
        this.pinButton = pinButton;
        this.archiveButton = archiveButton;
        this.deleteButton = deleteButton;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.searchCloseButton = searchCloseButton;
        this.chipGroup = chipGroup;
        this.chipAll = chipAll;
        this.chipStarred = chipStarred;
        this.chipUnstarred = chipUnstarred;
        this.chipCompleted = chipCompleted;
        this.taskList = taskList;
        this.emptyView = emptyView;
        this.addButton = addButton;
        this.confettiView = confettiView;
    }
}
