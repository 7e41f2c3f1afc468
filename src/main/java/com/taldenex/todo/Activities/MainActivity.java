/*
 * Runs the app's main screen. onCreate gives projects and habits without a colour a random accent,
 * binds the layout into a MainBinding, and sends users who have not finished onboarding away.
 * Otherwise it sets up billing listeners, an update notice, permissions, notification channels and
 * the bottom tabs, then opens a daily or project screen chosen from the launch intent. Screens
 * share one fragment container through replaceFragment, and showDailyFragment and showProject keep
 * currentScreen and setSelectedTab in step. selectedDate is the day the daily screen shows. The
 * appTheme preferences hold the first-run, version, label and permission flags these methods
 * share.
 */
package com.taldenex.todo.Activities;

import app.binding.AlarmUtils;
import app.binding.MainBinding;

import app.ui.listeners.MainActivityCallback;
import app.ui.listeners.ActionDialogListener;
import app.ui.listeners.ProCheckTask;
import app.ui.listeners.MainNavClickListener;
import app.ui.listeners.BackPressHandler;
import app.ui.listeners.MultiListener;

import app.dialogs.DialogUtils;

import app.planner.ui.ProjectDetailFragment;
import app.planner.ui.ProjectListSheet;
import app.planner.ui.SettingsFragment;

import app.ui.AppUtils;

import app.actions.ActionHandler;

import app.billing.ProPurchaseManager;

import app.check.CheckDao;
import app.check.LocalDateConverter;
import app.check.TaskItem;
import app.check.ProjectEntity;
import app.check.Habit;

import app.theme.ThemeUtils;

import app.widget.util.WidgetUtils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.n_2;

import com.taldenex.todo.Fragments.DailyFragment;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import e1.o_2;

import h.b_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import n0.q;
import n0.r_2;

import np.NPFog;

import t2.e_2;

public class MainActivity extends AppCompatActivity {

    public static final int INITIAL_MODE = 0;
    public MainBinding binding;
    public LocalDate selectedDate;
    public DailyFragment dailyFragment;
    public ProjectDetailFragment projectFragment;
    /**
     * Set in onCreate from the shared component, but only after the onboarding check; it stays
     * null when onCreate returns early, which is why onResume tests it first.
     */
    public t2.e_2 billingManager;
    public ProjectListSheet taskListSheet;
    // 0 = daily, 1 = project, 2 and 3 = other screens
    public int currentScreen = 0;
    /**
     * Cached from the bottomNavLabels preference each time updateBottomNavLabels runs; true when
     * the preference has never been saved.
     */
    public boolean showBottomNavLabels = true;
    /**
     * Taken from the launching intent's animateTitle extra in onCreate; true when the extra is
     * missing.
     */
    public boolean animateTitle = true;

    /**
     * Registers three notification channels. Creating a channel whose id already exists does not
     * add a duplicate, so this can be called both from onCreate and again after the permission
     * result.
     */
    public final void setupNotifications() {

        // Create the notification channels
        ActionHandler actionHandler = ActionHandler.getInstance(this);
        NotificationChannel dailyChannel = new NotificationChannel("daily_channel", "Daily Reminders",
                NotificationManager.IMPORTANCE_DEFAULT);
        dailyChannel.setDescription("Notifications for daily tasks");
        NotificationChannel projectChannel = new NotificationChannel("project_channel", "Project Reminders",
                NotificationManager.IMPORTANCE_HIGH);
        projectChannel.setDescription("Notifications for project reminders");
        NotificationChannel habitChannel = new NotificationChannel("habit_channel", "Habit Reminders",
                NotificationManager.IMPORTANCE_HIGH);
        habitChannel.setDescription("Notifications for habit reminders");
        NotificationManager notificationManager =
                ((Context) actionHandler.context).getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(dailyChannel);
        notificationManager.createNotificationChannel(projectChannel);
        notificationManager.createNotificationChannel(habitChannel);

        SharedPreferences appTheme = getSharedPreferences("appTheme", MODE_PRIVATE);

        // firstLaunch defaults to true, so on the first call the daily notification is cancelled
        // and rescheduled with 0L. The flag is then cleared, so every later call skips this block.
        if (appTheme.getBoolean("firstLaunch", true)) {

            ActionHandler.getInstance(this).cancelDailyNotification();
            ActionHandler.getInstance(this).scheduleDailyNotification(0L);
            SharedPreferences.Editor editor = appTheme.edit();
            editor.putBoolean("firstLaunch", false);
            editor.apply();
        }
    }

    /**
     * From any other screen (currentScreen not 0) it resets selectedDate to today and shows that
     * day. When the daily screen is already showing, it opens a date picker seeded with the
     * current selectedDate instead, and the choice goes to a MainActivityCallback with mode 2.
     */
    public final void showDaily() {
        Log.d("Main", "DailyCalled");

        if (currentScreen != 0) {
            selectedDate = LocalDate.now();
            showDailyFragment();
        } else {

            ThemeUtils.showDatePickerDialog(this, selectedDate, new MainActivityCallback(this, 2));
        }
    }

    /**
     * Always builds a fresh DailyFragment whose dateString argument is selectedDate formatted by
     * LocalDateConverter, so selectedDate must be set before this call. Tab 1 is the daily tab in
     * setSelectedTab.
     */
    public final void showDailyFragment() {

        currentScreen = 0;
        String dateKey = LocalDateConverter.format(selectedDate);
        DailyFragment dailyFragment =new DailyFragment();
        Bundle argsB = new Bundle();
        argsB.putString("dateString", dateKey);
        dailyFragment.setArguments(argsB);
        this.dailyFragment = dailyFragment;
        replaceFragment(this.dailyFragment);
        setSelectedTab(1);
    }

    /**
     * Unlike showDailyFragment, this keeps the current project fragment when it already holds the
     * same project id, and builds a new one otherwise.
     */
    public final void showProject(ProjectEntity project) {

        currentScreen = 1;
        long projId = project.id;
        // Reuse the existing fragment when it already shows this project
        if (projectFragment == null || (projectFragment.project != null ? projectFragment.project.id : -1L) != projId) {
            ProjectDetailFragment projectFrag = new ProjectDetailFragment();
            Bundle argsP = new Bundle();
            argsP.putLong("projId", projId);
            projectFrag.setArguments(argsP);
            projectFragment = projectFrag;
        }
        replaceFragment(projectFragment);
        setSelectedTab(3);
    }

    /**
     * Swaps the contents of the single fragment container. commitNow runs synchronously and cannot
     * be combined with addToBackStack, so the new fragment is attached before the caller's next
     * step and no back-stack entry is left.
     */
    public final void replaceFragment(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        int containerId = ((FragmentContainerView) binding.fragmentContainer).getId();
        // replace rejects a container id of 0 (IllegalArgumentException).
        transaction.replace(containerId, fragment, null);
        // Execute the transaction immediately
        transaction.commitNow();
    }

    /**
     * Clears all four tabs first so at most one stays checked. The codes are 1 daily, 2 habits, 3
     * projects and 4 settings; any other value, such as 0, leaves every tab unchecked.
     */
    public final void setSelectedTab(int tab) {

        ((CheckedTextView) binding.tabDaily).setChecked(false);
        ((CheckedTextView) binding.tabHabits).setChecked(false);
        ((CheckedTextView) binding.tabProjects).setChecked(false);
        ((CheckedTextView) binding.tabSettings).setChecked(false);

        if (tab == 1) {
            ((CheckedTextView) binding.tabDaily).setChecked(true);
        } else if (tab == 2) {
            ((CheckedTextView) binding.tabHabits).setChecked(true);
        } else if (tab == 3) {
            ((CheckedTextView) binding.tabProjects).setChecked(true);
        } else if (tab == 4) {
            ((CheckedTextView) binding.tabSettings).setChecked(true);
        }
    }

    /**
     * Update bottom navigation labels based on preferences
     */
    public final void updateBottomNavLabels() {

        // Get preference
        SharedPreferences prefs = getSharedPreferences("appTheme", MODE_PRIVATE);
        // Labels show until the preference is explicitly set to false.
        showBottomNavLabels = prefs.getBoolean("bottomNavLabels", true);

        // Set text size and visibility for all bottom nav items
        int textSize = showBottomNavLabels ? getResources().getDimensionPixelSize(R.dimen.bottom_nav_text_size) : 0;
        // With labels off, both the text size and the drawable padding collapse to 0 px. With
        // labels on, the text uses the bottom_nav_text_size dimension and the padding is 4 dp
        // converted through AppUtils.dpToPx.
        int paddingSize = showBottomNavLabels ? AppUtils.dpToPx(this, 4.0F) : 0;

        // Apply text visibility (0 means hidden)
        ((CheckedTextView) binding.tabDaily).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((CheckedTextView) binding.tabHabits).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((CheckedTextView) binding.tabProjects).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((CheckedTextView) binding.tabSettings).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((TextView) binding.proBadge).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // If labels are hidden completely, ensure icons are still visible
        ((CheckedTextView) binding.tabDaily).setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_daily, 0, 0);
        ((CheckedTextView) binding.tabHabits).setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_routine, 0, 0);
        ((CheckedTextView) binding.tabProjects).setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_folder, 0, 0);
        ((CheckedTextView) binding.tabSettings).setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_store, 0, 0);

        // Adjust padding for icons-only mode
        ((CheckedTextView) binding.tabDaily).setCompoundDrawablePadding(paddingSize);
        ((CheckedTextView) binding.tabHabits).setCompoundDrawablePadding(paddingSize);
        ((CheckedTextView) binding.tabProjects).setCompoundDrawablePadding(paddingSize);
        ((CheckedTextView) binding.tabSettings).setCompoundDrawablePadding(paddingSize);
        ((TextView) binding.proBadge).setCompoundDrawablePadding(paddingSize);
    }

    /**
     * Opens the project with the given id, or falls back to the daily view.
     */
    public final void openProject(long projectId) {
        // Get project from database
        ProjectEntity project = DatabaseHelper.getInstance(this).projectDao().getById(projectId);

        // A null result means no stored project has this id. The user then lands on the daily
        // screen for the current selectedDate.
        if (project != null) {
            showProject(project);
        } else {
            // Project not found, fall back to daily view and show a message
            showDailyFragment();
            // The message is shown after the daily fragment has been committed, so it appears over
            // the new screen.
            DialogUtils.showMessage(this, R.string.project_not_found);
        }
    }

    /**
     * Order matters. Colours are repaired and the layout is bound before anything reads binding.
     * The onboarding redirect returns before billing, dialogs and tabs are set up. The starting
     * screen is chosen from the intent only after the tabs have their listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the total-time log at the end of the method.
        long startTime = System.currentTimeMillis();
        Log.d("Performance", "MainActivity onCreate start at: " + startTime);

        ThemeUtils.applyThemeMode(this);

        List<ProjectEntity> allProjects = DatabaseHelper.getInstance(this).projectDao().getAll();

        // Set random accent color for any project without one
        for (ProjectEntity project : allProjects) {
            // A colour whose top alpha byte is 0 counts as unset. For example, 0x00FF0000 gets a
            // new random accent while 0xFFFF0000 is kept. Each changed project is written back
            // with its own update call.
            if ((project.color & 0xFF000000) == 0) {
                project.color = ThemeUtils.randomAccentColor();
                DatabaseHelper.getInstance(this).projectDao().update(project);
            }
        }

        // Set random accent color for any habit without one
        for (Habit habit : DatabaseHelper.getInstance(this).habitDao().getAll()) {
            // Habits use the same alpha-byte test, so a stored colour of 0 always gets a random
            // accent.
            if ((habit.habitColor & 0xFF000000) == 0) {
                habit.habitColor = ThemeUtils.randomAccentColor();
                DatabaseHelper.getInstance(this).habitDao().update(habit);
            }
        }

        // Load layout file and bind its views
        View rootView = getLayoutInflater().inflate(NPFog.d(2132774238), null, false);
        // missingId always holds the id of the last lookup tried. Each later lookup runs only if
        // the one before returned non-null, so when the chain stops, the exception names the first
        // view that was not found.
        int missingId = 2131296591;
        FragmentContainerView fragmentContainer = (FragmentContainerView) I1.a_2.k(rootView, missingId);
        CheckedTextView tabDaily = null;
        // bottomNav is only used to continue the chain; it is not stored in the binding.
        LinearLayout bottomNav = null;
        CheckedTextView tabHabits = null;
        TextView proBadge = null;
        CheckedTextView tabProjects = null;
        CheckedTextView tabSettings = null;
        if (fragmentContainer != null) {
            missingId = 2131296980;
            tabDaily = (CheckedTextView) I1.a_2.k(rootView, missingId);
        }
        if (tabDaily != null) {
            missingId = 2131296982;
            bottomNav = (LinearLayout) I1.a_2.k(rootView, missingId);
        }
        if (bottomNav != null) {
            missingId = 2131296983;
            tabHabits = (CheckedTextView) I1.a_2.k(rootView, missingId);
        }
        if (tabHabits != null) {
            missingId = 2131296984;
            proBadge = (TextView) I1.a_2.k(rootView, missingId);
        }
        if (proBadge != null) {
            missingId = 2131296985;
            tabProjects = (CheckedTextView) I1.a_2.k(rootView, missingId);
        }
        if (tabProjects != null) {
            missingId = 2131296986;
            tabSettings = (CheckedTextView) I1.a_2.k(rootView, missingId);
        }
        // tabSettings can be non-null only if every earlier lookup succeeded, so this one check
        // covers all seven lookups.
        if (tabSettings == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root is cast to RelativeLayout; the insets listener below casts binding.root to the
        // same type.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        MainBinding mainBinding = new MainBinding();
        mainBinding.root = rootLayout;
        mainBinding.fragmentContainer = fragmentContainer;
        mainBinding.tabDaily = tabDaily;
        mainBinding.tabHabits = tabHabits;
        mainBinding.proBadge = proBadge;
        mainBinding.tabProjects = tabProjects;
        mainBinding.tabSettings = tabSettings;
        binding = mainBinding;
        // The binding is assigned before the view is attached, so any later code that reads
        // binding sees the bound views.
        setContentView(rootLayout);


        n_2.a(this);
        // Apply window insets
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new MultiListener(3));

        // The Handler is created on the thread running onCreate, so the pro-status task runs there
        // one second later.
        Handler handler = new Handler();
        ProPurchaseManager purchaseManager = ProPurchaseManager.getInstance(this);
        handler.postDelayed(new ProCheckTask(purchaseManager, 0), 1000L);

        WidgetUtils.scheduleDailyAlarm(this);

        // var to check if this is the first run
        SharedPreferences appTheme = getSharedPreferences("appTheme", MODE_PRIVATE);
        // onBoardCompleted defaults to false, so a missing flag counts as a first run.
        boolean isFirstRun = !appTheme.getBoolean("onBoardCompleted", false);

        // redirect to onboarding if first run
        if (isFirstRun) {
            // After starting onboarding the activity finishes and returns. None of the later setup
            // runs, and billingManager stays null.
            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

            finish();
            return;
        }

        // Create the shared component once and take the manager from it
        t2.d_2 component;
        // Locking on ThemeUtils.class means componentInstance is created at most once, even if
        // several threads reach this at the same time. The application context is used, and this
        // activity is used only if getApplicationContext returns null.
        synchronized (ThemeUtils.class) {
            if (ThemeUtils.componentInstance == null) {
                Context applicationContext = getApplicationContext();
                Context context = applicationContext == null ? this : applicationContext;
                ThemeUtils.componentInstance = new t2.d_2(new I1.b_2(context, false));
            }
            component = ThemeUtils.componentInstance;
        }
        this.billingManager = (e_2) component.i.c();
        P1.e_2 infoTask = this.billingManager.a();
        // Register the success listener on the main thread executor
        infoTask.b.e(new P1.d_2(P1.c_2.a, new MainActivityCallback(this, 1)));
        boolean taskComplete;
        synchronized (infoTask.a) {
            taskComplete = infoTask.c;
        }
        if (taskComplete) {
            // The task has already completed, so deliver the result now
            infoTask.b.f(infoTask);
        }


        // currentVersion defaults to 1, so an install that never saved a version looks like an
        // update whenever the package reports a higher version code.
        int savedVersionCode = appTheme.getInt("currentVersion", 1);
        int currentVersionCode;

        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            currentVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, 2 is assumed. With no saved version this still counts
            // as an update, since 1 < 2.
            currentVersionCode = 2;
        }

        // Check if app was updated
        boolean isUpdate = savedVersionCode < currentVersionCode;

        // Check whether any checklist items exist
        CheckDao checkDao = DatabaseHelper.getInstance(this).taskDao();
        // Reads every row of checkTable into TaskItem objects; the list is used only to test
        // whether any task exists.
        r_2 query = r_2.b("SELECT * FROM checkTable", 0);
        q database = (q) checkDao.database;
        database.b();
        Cursor cursor = database.l(query, null);
        List<TaskItem> allTasks;
        try {
            // Column indexes are resolved by name once, before the loop, so the mapping does not
            // depend on column order.
            int idIndex = I1.a_2.m(cursor, "id");
            int nameIndex = I1.a_2.m(cursor, "name");
            int createDateIndex = I1.a_2.m(cursor, "createDate");
            int doneDateIndex = I1.a_2.m(cursor, "doneDate");
            int doingDateIndex = I1.a_2.m(cursor, "doingDate");
            int projIdIndex = I1.a_2.m(cursor, "projId");
            int habitIdIndex = I1.a_2.m(cursor, "habitId");
            int passOnIndex = I1.a_2.m(cursor, "passOn");
            int doneIndex = I1.a_2.m(cursor, "done");
            int dailyOrderIndex = I1.a_2.m(cursor, "dailyOrder");
            int projectOrderIndex = I1.a_2.m(cursor, "projectOrder");
            int expandedIndex = I1.a_2.m(cursor, "expanded");
            int archivedIndex = I1.a_2.m(cursor, "archived");
            int createdTimeIndex = I1.a_2.m(cursor, "createdTime");
            int remindTimeIndex = I1.a_2.m(cursor, "remindTime");
            allTasks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull first. For date columns,
                // LocalDateConverter.parse then receives null when the stored value is NULL.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                LocalDate createDate = LocalDateConverter.parse(cursor.isNull(createDateIndex) ? null
                        : cursor.getString(createDateIndex));
                LocalDate doneDate = LocalDateConverter.parse(cursor.isNull(doneDateIndex) ? null
                        : cursor.getString(doneDateIndex));
                LocalDate doingDate = LocalDateConverter.parse(cursor.isNull(doingDateIndex) ? null
                        : cursor.getString(doingDateIndex));
                long projId = cursor.getLong(projIdIndex);
                long habitId = cursor.getLong(habitIdIndex);
                // Boolean columns are stored as integers; any non-zero value reads as true.
                boolean passOn = cursor.getInt(passOnIndex) != 0;
                boolean done = cursor.getInt(doneIndex) != 0;
                int dailyOrder = cursor.getInt(dailyOrderIndex);
                int projectOrder = cursor.getInt(projectOrderIndex);
                boolean expanded = cursor.getInt(expandedIndex) != 0;
                boolean archived = cursor.getInt(archivedIndex) != 0;
                long createdTime = cursor.getLong(createdTimeIndex);
                long remindTime = cursor.getLong(remindTimeIndex);
                TaskItem task = new TaskItem(name, createDate, doneDate, doingDate, projId, habitId, passOn, done,
                        dailyOrder, projectOrder, expanded, archived, createdTime, remindTime);
                // The id is set after construction because the TaskItem constructor takes no id.
                task.id = cursor.getLong(idIndex);
                allTasks.add(task);
            }
        } finally {
            // Runs even if a read throws, so the cursor is closed and the query released in every
            // case.
            cursor.close();
            query.m();
        }
        boolean hasAnyTasks = !allTasks.isEmpty();

        // The update notice appears only when the version went up and at least one task exists. In
        // both branches the current version is saved, so the same version does not trigger the
        // notice again.
        if (isUpdate && hasAnyTasks) {
            // Show the update notice dialog
            String title = getString(R.string.symbol_update_title);
            String message = getString(NPFog.d(2130808592));

            o_2 builder = new o_2(this);
            b_2 params = (b_2) builder.i;
            params.d = title;
            params.f = message;

            builder.h(R.string.action_ok, new ActionDialogListener(4, this));

            builder.j();

            WidgetUtils.saveCurrentVersion(this);

        }  else {
            // No special updates needed
            WidgetUtils.saveCurrentVersion(this);
        }

        // Today by default; the intent's openDate extra may replace it before the daily screen is
        // built.
        selectedDate = LocalDate.now();

        // Registered with this activity as lifecycle owner, so the callback is tied to the
        // activity's lifecycle.
        BackPressHandler callback = new BackPressHandler(this, 0);

        getOnBackPressedDispatcher().addCallback(this, callback);

        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is made at most
        // once, tracked by notification_permission_requested, so a denial is not asked about again
        // on later starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                    !appTheme.getBoolean("notification_permission_requested", false)) {
                // Request code 107 is the one onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        107);

                // Save that we've requested the permission
                SharedPreferences.Editor editor = appTheme.edit();
                editor.putBoolean("notification_permission_requested", true);
                editor.apply();
            }
        }

        // Ensure we have exact alarm permission for Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31, if exact alarms are not allowed, the system settings screen is opened.
            // No flag is saved, so this repeats on every creation until the permission is granted.
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!AlarmUtils.canScheduleExactAlarms(alarmManager)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
            }
        }

        // Set up notification channels
        setupNotifications();

        // Check if user is a pro
        boolean isProUser = appTheme.getBoolean("isProUser", false);

        ((TextView) binding.proBadge).setVisibility(isProUser ? View.GONE : View.GONE);

        // Load icons
        Drawable dailyIcon = getDrawable(NPFog.d(2132512143));
        Drawable habitIcon = getDrawable(NPFog.d(2132512144));

        // Create bold typeface
        Typeface boldTypeface = Typeface.create(((CheckedTextView) binding.tabSettings).getTypeface(), Typeface.BOLD);

        // Set up bottom navigation visibility based on preference
        updateBottomNavLabels();

        // Set click listeners
        ((CheckedTextView) binding.tabDaily).setOnClickListener(new MainNavClickListener(this, 0));
        ((CheckedTextView) binding.tabHabits).setOnClickListener(new MainNavClickListener(this, 1));
        ((CheckedTextView) binding.tabProjects).setOnClickListener(new MainNavClickListener(this, 2));
        ((CheckedTextView) binding.tabSettings).setOnClickListener(new MainNavClickListener(this, 3));
        ((TextView) binding.proBadge).setOnClickListener(new MainNavClickListener(this, 4));

        // Read the animateTitle extra
        animateTitle = getIntent().getBooleanExtra("animateTitle", true);

        // When present, openDate is parsed by AppUtils.parseDate and replaces today's date for the
        // daily screen.
        String openDate = getIntent().getStringExtra("openDate");
        LocalDate date = LocalDate.now(); // Default to today
        if (openDate != null) {
            date = AppUtils.parseDate(openDate);
        }
        // -1, the default when the extra is missing, means no project was requested.
        long openProjectId = getIntent().getLongExtra("projId", -1L);

        if (openProjectId == -1L) {
            if (currentScreen == 0) {
                // selectedDate must hold the chosen date before showDailyFragment formats it into
                // the fragment's arguments.
                selectedDate = date;

                showDailyFragment();

            } else if (currentScreen == 2) {
                // Settings use screen code 3 and tab 4.
                currentScreen = 3;
                replaceFragment(new SettingsFragment());
                setSelectedTab(4);

            }
        } else {
            // If the project no longer exists, openProject falls back to the daily view.
            openProject(openProjectId);
        }

        // Also check for our extras
        Intent intent = getIntent();
        if (intent != null) {
            // SHOW_PRO_DIALOG opens the purchase dialog on top of whichever screen was opened
            // above.
            boolean shouldShowProDialog = intent.getBooleanExtra("SHOW_PRO_DIALOG", false);

            if (shouldShowProDialog) {
                ProPurchaseManager.getInstance(this).showProDialog(MainActivity.this);
            }
        }
        long endTime = System.currentTimeMillis();
        Log.d("Performance", "MainActivity onCreate end at: " + endTime);
        Log.d("Performance", "Total time: " + (endTime - startTime) + " ms");
    }

    /**
     * Ends the billing client held by ProPurchaseManager, clears its field, and clears the static
     * instance, so the manager is not kept alive past this activity.
     */
    @Override
    public final void onDestroy() {
        // Clean up resources
        if (ProPurchaseManager.getInstance(this) != null) {
            ProPurchaseManager purchaseManager = ProPurchaseManager.getInstance(this);
            e1.StoreClient billingClient = purchaseManager.billingClient;
            if (billingClient != null) {
                billingClient.b();
                purchaseManager.billingClient = null;
            }
            ProPurchaseManager.instance = null;
        }
        super.onDestroy();
    }

    /**
     * Handle the result of permission requests
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 107, the notification request from onCreate, is handled. An empty
        // grantResults array, as when the request is interrupted, counts as a denial.
        if (requestCode == 107) {
            // Check if permission was granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted - now set up notifications
                setupNotifications();
            } else {
                // Permission denied - show appropriate message
                DialogUtils.showMessage(this, R.string.notification_permission_needed);
            }
        }
    }

    /**
     * Adds another listener on each resume, with callback mode 0 instead of the mode 1 used in
     * onCreate. It does nothing while billingManager is null, as after the onboarding redirect.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (billingManager != null) {
            P1.e_2 infoTask = billingManager.a();
            // Register the success listener on the main thread executor
            infoTask.b.e(new P1.d_2(P1.c_2.a, new MainActivityCallback(this, 0)));
            synchronized (infoTask.a) {
                if (!infoTask.c) {
                    return;
                }
            }
            // The task has already completed, so deliver the result now
            infoTask.b.f(infoTask);
        }
    }

    @Override
    public final void onStart() {
        // Runs each time the activity becomes visible, so a changed label preference applies
        // without recreating the activity.
        super.onStart();
        // Apply label visibility preferences
        updateBottomNavLabels();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Widgets are refreshed whenever this window loses focus, for example when the user leaves
        // the app or a dialog takes focus.
        if (!hasFocus) {
            WidgetUtils.refreshAllWidgets(this);
        }
    }
}
