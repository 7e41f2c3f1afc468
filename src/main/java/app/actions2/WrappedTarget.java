/*
 * WrappedTarget pairs an int kind with an untyped target and implements many unrelated callback
 * interfaces. Each method casts target to the one type it needs, so callers must only invoke
 * methods that match the object the instance was built with. Constructors choose the target: a
 * shared instance, a HashSet, a LinkedHashSet or a main-looper Handler by kind, or wrappers for
 * content info, insets controllers and input content. The methods cover several jobs: naming,
 * writing and finding network cache files; saving tasks and subtasks from the widget activity;
 * billing product queries with backoff retries; window-insets dispatch; swipe dismissal; and
 * nested-scroll flinging.
 */
package app.actions2;

import accessibility.ViewCommand;

import actions.DelayedAction;

import h.b_2;

import app.billing.ProPurchaseManager;
import app.billing.PurchaseListener;

import builders.ProductEntryBuilder;

import cache.CacheDirProvider;

import app.callbacks.ExportDoneListener;
import callbacks.SaveCallback;

import app.check.SubCheck;
import app.check.LocalDateConverter;
import app.check.SubCheckDao;
import app.check.TaskItem;

import compat.AlarmUtils;
import compat.ConnectionCallback;



import gms.ConnectionStatus;

import gmsclient.ConnectionFailedCallback;

import handlers.AsyncHandlers;

import app.ui.listeners.ActionDialogListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.ExportImportClickListener;
import app.ui.listeners.ProCheckTask;


import observers.DefaultInstance;
import observers.Observer;

import sheet.InsetsSheetCallback;
import sheet.SheetDialog;

import e1.o_2;
import support.BillingStatus;
import support.ProductEntry;
import support.ProductQuery;

import app.todo.list.SubtaskListBinder;
import app.todo.list.TaskViewHolder;

import app.theme.ThemeUtils;

import app.ui.AppUtils;

import viewcompat.ContentInfoBuilderHolder;
import viewcompat.ContentInfoHolder;
import viewcompat.ContentPayload;
import viewcompat.FlingTarget;
import viewcompat.InsetsControllerImpl;
import views.InsetsCompat;
import views.InsetsListener;

import app.widget.util.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.behavior.SwipeDirections;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.taldenex.todo.Activities.ExportImportActivity;
import com.taldenex.todo.Activities.WidgetAddTaskActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;
import com.taldenex.todo.WidgetPackage.WidgetProjectProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import np.NPFog;

// Multi-purpose adapter: kind selects which role the wrapped target plays.
public class WrappedTarget implements FlingTarget, ConnectionCallback, ExportDoneListener, SaveCallback,
        ContentInfoHolder, ContentInfoBuilderHolder, InsetsListener, ViewCommand {
    /**
     * Only the constructor, onApplyInsets and toString branch on kind. Every other method ignores
     * it and relies on the runtime type of target.
     */
    public final int kind;
    /**
     * Not final, so it can be assigned after construction. A mismatch between target and the
     * method called surfaces as a ClassCastException.
     */
    public Object target;

    public WrappedTarget(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.target = DefaultInstance.INSTANCE;
                break;
            case 20:
                this.target = new HashSet<>();
                break;
            case 24:
                this.target = new LinkedHashSet<>();
                break;
            default:
                // This default branch covers every kind other than 15, 20 and 24. The aim is a
                // Handler on the main looper whose messages are flagged asynchronous.
                Looper mainLooper = Looper.getMainLooper();
                Handler compatHandler;

                // On API 28 and later the helper builds the handler. Below that, the
                // three-argument constructor is called with async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    compatHandler = AsyncHandlers.createAsync(mainLooper);
                } else {
                    // Older platforms hide the async constructor, so reach it by reflection
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(
                                Looper.class, Handler.Callback.class, Boolean.TYPE);
                        compatHandler = constructor.newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        compatHandler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps exceptions thrown by the constructor itself so callers see the
                        // original RuntimeException or Error. Checked causes are rethrown wrapped
                        // in a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        compatHandler = new Handler(mainLooper);
                    }
                }
                this.target = compatHandler;
                break;
        }
    }

    /**
     * Stores target as given. The kind must agree with the methods later called on this instance.
     */
    public WrappedTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The flag is not read, and target stays null until it is assigned.
     */
    public WrappedTarget(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 16 holds the value built from the clip and source. setExtras, setLinkUri, setSource and
     * createInfoCompat all cast target to ContentInfo.Builder.
     */
    public WrappedTarget(ClipData clip, int source) {
        this.kind = 16;
        this.target = AlarmUtils.newBuilder(clip, source);
    }

    /**
     * Kind 17 is the content-info wrapper: toString prints it specially, and getClip, getSource,
     * getFlags2 and getWrapped cast target to ContentInfo.
     */
    public WrappedTarget(ContentInfo contentInfo) {
        this.kind = 17;
        this.target = AlarmUtils.asContentInfo(contentInfo);
    }

    /**
     * Both branches produce kind 19. On API 30 and later, target is an InsetsControllerImpl with
     * the view attached. Below that, it is a kind-18 WrappedTarget around the view.
     */
    public WrappedTarget(View view) {
        this.kind = 19;

        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl compat = new InsetsControllerImpl(18, view);
            compat.attachedView = view;
            this.target = compat;
        } else {
            this.target = new WrappedTarget(18, view);
        }
    }

    public WrappedTarget(WindowInsetsController windowInsetsController) {
        this.kind = 19;
        // No view is attached here; the existing WindowInsetsController is stored instead.
        InsetsControllerImpl compat = new InsetsControllerImpl(18, null);
        compat.insetsController = windowInsetsController;
        this.target = compat;
    }

    public WrappedTarget(Object inputContent) {
        this.kind = 21;
        // The cast happens at construction, so a non-InputContentInfo argument fails immediately
        // rather than later in requestInputPermission.
        this.target = (InputContentInfo) inputContent;
    }

    /**
     * Produces "lottie_cache_" + sanitized key + extension, inserting ".temp" before the extension
     * when isTemp is set. For example, key "a-b/c" becomes "abc" before the prefix and extension
     * are added.
     */
    public static String buildCacheFileName(String cacheKey, CacheFileType extension, boolean isTemp) {
        String extensionForFile = extension.extension;
        if (isTemp) {
            extensionForFile = ".temp" + extension.extension;
        }
        // \W+ drops every character that is not a letter, digit or underscore. Keys that differ
        // only in punctuation therefore map to the same file name.
        String name = cacheKey.replaceAll("\\W+", "");
        // The 13-character prefix plus at most 242 characters for name and extension keeps the
        // whole name within 255 characters. With a 5-character extension, the name may be up to
        // 237 characters.
        int maxFileName = 242 - extensionForFile.length();
        if (name.length() > maxFileName) {
            // Too long for a file name: use the MD5 hex digest instead
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, an over-long name is simply truncated to the allowed length.
                name = name.substring(0, maxFileName);
                return "lottie_cache_" + name + extensionForFile;
            }
            // getBytes uses the platform default charset. The 16-byte MD5 digest becomes a
            // 32-character hex name, well under the limit.
            byte[] digest = md.digest(name.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x0a becomes "0a". Negative bytes also print
                // as two hex digits.
                sb.append(String.format("%02x", b));
            }
            name = sb.toString();
        }
        return "lottie_cache_" + name + extensionForFile;
    }

    /**
     * Copies the stream in 1024-byte chunks into the temp-named file inside the cache directory
     * and returns that file. The caller's stream is always closed here.
     */
    public File writeCacheFile(String cacheKey, InputStream stream, CacheFileType extension) throws IOException {
        String fileName = buildCacheFileName(cacheKey, extension, true);
        File file = new File(ensureCacheDirectory(), fileName);

        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                // The output is closed even if a read or write throws. The outer finally then
                // closes the input, including when the FileOutputStream could not be opened.
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public void onTaskResult(ConnectionStatus status) {
        // Status code 0 is treated as success. Any other code goes to the failure path.
        boolean isSuccess = status.statusCode == 0;
        com.google.android.gms.common.internal.a_2 client = (com.google.android.gms.common.internal.a_2) target;
        if (isSuccess) {
            client.m(null, client.w);
            return;
        }
        // A failure is forwarded to the connection-failed callback held by the handler wrapper's
        // target. When no handler is set, the failure is dropped.
        WrappedTarget handler = client.o;
        if (handler != null) {
            ((ConnectionFailedCallback) handler.target).onConnectionFailed(status);
        }
    }

    @Override
    public void showExportNotice() {
        ExportImportActivity activity = (ExportImportActivity) target;
        // Builds a notice on the activity's root view and tints its background. It puts an icon
        // before the title with 16dp padding and styles the title and action text white at 18sp.
        p2.j builder = p2.j.f(activity.binding.rootView, 2131886225);
        p2.g_2 root = builder.i_2;
        TextView titleText = root.findViewById(2131297067);

        Drawable icon = activity.getDrawable(NPFog.d(2132511776));
        activity.getDrawable(NPFog.d(2132512134));
        root.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(NPFog.d(2132119052))));
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so the
        // intrinsic size is applied first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        titleText.setCompoundDrawables(icon, null, null, null);

        titleText.setCompoundDrawablePadding(AppUtils.dpToPx(activity, 16.0F));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setTextColor(Color.WHITE);

        TextView actionButton1 = root.findViewById(NPFog.d(2132446827));
        actionButton1.setTypeface(actionButton1.getTypeface(), Typeface.BOLD);
        actionButton1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        actionButton1.setTextColor(Color.WHITE);

        // The action is wired to ExportImportClickListener before the notice is shown.
        builder.g(2131886302, new ExportImportClickListener(activity, 1));
        builder.k = 5000;
        builder.h();
    }

    @Override
    public boolean scrollNested(float y) {
        // Zero velocity is ignored and reports false, so no fling happens.
        if (y == 0f) {
            return false;
        }

        // fling(0) halts any running fling before the new one starts. The velocity is truncated to
        // int, so 1234.7 becomes 1234.
        stopScroll();

        ((NestedScrollView) target).fling((int) y);
        return true;
    }

    @Override
    public ClipData getClip() {
        return AlarmUtils.getClip((ContentInfo) target);
    }

    @Override
    public boolean dismissView(View view) {
        // When sdb.v(view) is false nothing changes and false is returned. Otherwise the view
        // moves by its full width and turns transparent: start-to-end in RTL or end-to-start in LTR
        // moves it left, anything else moves it right.
        SwipeDismissBehavior sdb = (SwipeDismissBehavior) target;
        if (sdb.canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = SwipeDirections.of(sdb);
            if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
                view.offsetLeftAndRight(-view.getWidth());
            } else {
                view.offsetLeftAndRight(view.getWidth());
            }
            view.setAlpha(0f);
            // The listener runs after the view has already been moved and faded.
            SwipeDismissBehavior.OnDismissListener listener = sdb.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public ContentPayload createInfoCompat() {
        // Builds the final ContentInfo from the builder and returns it wrapped as a kind-17
        // WrappedTarget inside a ContentPayload.
        return new ContentPayload(new WrappedTarget(AlarmUtils.build((ContentInfo.Builder) target)));
    }

    @Override
    public InsetsCompat onApplyInsets(View v, InsetsCompat insets) {
        // Kind 5 treats target as a CoordinatorLayout. Every other kind treats it as a
        // SheetDialog.
        switch (kind) {
            case 5:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // When the insets equal the last ones seen, nothing is redrawn or relaid out, and
                // the insets come back unchanged.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets.insets)) {
                    boolean applied = insets.insets.getSystemWindowInsetTop() > 0;
                    // The layout draws when it has a top system-window inset or a background. With
                    // neither, willNotDraw becomes true.
                    coordinatorLayout.setWillNotDraw(!applied && coordinatorLayout.getBackground() == null);

                    if (!insets.insets.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View child = coordinatorLayout.getChildAt(index);
                            // Only children that fit system windows and have a behavior see the
                            // insets. Each behavior receives the previous one's result, so child
                            // order decides which behavior consumes first.
                            if (child.getFitsSystemWindows()) {
                                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                                if (lp.getBehavior() != null) {
                                    insets = new InsetsCompat(lp.getBehavior().onApplyWindowInsets(coordinatorLayout, child, insets.insets));
                                    if (insets.insets.isConsumed()) {
                                        // the insets are consumed, no need to visit the remaining children
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // A layout pass is requested whenever the insets changed, whether or not a
                    // child consumed them.
                    coordinatorLayout.requestLayout();
                }

                return insets;
            default:
                SheetDialog dialog = (SheetDialog) target;
                // Removing the previous callback keeps exactly one edge-to-edge callback per
                // dialog. Without this, each insets pass would register another.
                InsetsSheetCallback current = dialog.edgeToEdgeCallback;
                if (current != null) {
                    dialog.behavior.removeBottomSheetCallback(current);
                }

                // The new callback captures the latest insets and gets the dialog's window before
                // it is registered with the sheet behavior.
                dialog.edgeToEdgeCallback = new InsetsSheetCallback(dialog.sheet, insets);
                dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());

                BottomSheetBehavior sheetBehavior = dialog.behavior;
                InsetsSheetCallback newCallback = dialog.edgeToEdgeCallback;
                sheetBehavior.addBottomSheetCallback(newCallback);
                return insets;
        }
    }

    @Override
    public int getSource() {
        return AlarmUtils.getSource((ContentInfo) target);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public void setExtras(Bundle extras) {
        AlarmUtils.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        AlarmUtils.setLinkUri((ContentInfo.Builder) target, linkUri);
    }

    @Override
    public int getFlags2() {
        return AlarmUtils.getFlags((ContentInfo) target);
    }

    @Override
    public float getScrollFactor() {
        // Returns the negated vertical scroll factor for the scroll view's context.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(((NestedScrollView) target).getContext()), ((NestedScrollView) target).getContext());
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) target).fling(0);
    }

    @Override
    public void scheduleReminder() {
        // Shows a two-button dialog with a title and message from resources. The positive button
        // uses ActionDialogListener(1) and the negative button uses DismissDialogListener(3).
        Context context = ((WidgetAddTaskActivity) target);
        String title = context.getString(NPFog.d(2130808041));
        String message = context.getString(NPFog.d(2130808035));

        o_2 builder = new o_2(context);
        b_2 params = (b_2) builder.i;
        params.d = title;
        params.f = message;
        builder.setPositiveButton(2131886590, new ActionDialogListener(1, context));
        builder.setNegativeButton(2131886474, new DismissDialogListener(3));
        builder.show();
    }

    @Override
    public void onDismiss() {
        WidgetAddTaskActivity activity = ((WidgetAddTaskActivity) target);
        // Clears the activity's project and date selection before finishing it.
        activity.projectId = -1L;
        activity.selectedDate = "";
        activity.project = null;
        activity.finish();
    }

    @Override
    public void saveTaskWithSubtasks(TaskItem task, List SubCheckItems) {
        WidgetAddTaskActivity activity = ((WidgetAddTaskActivity) target);
        if (activity.isProjectTask) {
            if (activity.project == null) {
                // With no project chosen, nothing is saved; the call only logs.
                Log.d("Project", "Project Model is Null");
            } else {
                TaskItem saveItem = new TaskItem();
                saveItem.name = task.name;
                saveItem.remindTime = task.remindTime;
                saveItem.createDate = task.createDate;
                saveItem.createdTime = System.currentTimeMillis();
                saveItem.passOn = true;
                saveItem.habitId = -1L;
                saveItem.projId = activity.project.id;
                // new project tasks go in front of the existing ones
                saveItem.projectOrder = -activity.tasks.size();
                // insert returns the new row id. It is stored on saveItem and used as every
                // subtask's parent id; with three existing tasks, the new task's projectOrder is
                // -3.
                long newId = saveItem.id = DatabaseHelper.getInstance(activity).taskDao().insert(saveItem);

                SubCheckDao subCheckDao = DatabaseHelper.getInstance(activity).subtaskDao();
                // A null or empty list saves no subtasks. Each subtask given is re-parented and
                // reset to not done before insert.
                if (SubCheckItems != null && !SubCheckItems.isEmpty()) {
                    for (SubCheck subCheck : (List<SubCheck>) SubCheckItems) {
                        subCheck.parentCheckId = newId;
                        subCheck.done = false;
                        subCheckDao.insertSubCheck(subCheck);
                    }
                }
                // Tells the project widget its list data changed, then redraws that widget.
                int widgetId = activity.widgetId;
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_project_list);
                WidgetProjectProvider.updateWidget(activity, appWidgetManager, widgetId);
            }
        } else {
            TaskItem saveItem = new TaskItem();
            saveItem.name = task.name;
            saveItem.remindTime = task.remindTime;
            saveItem.createDate = task.createDate;
            saveItem.createdTime = System.currentTimeMillis();
            saveItem.passOn = true;
            saveItem.habitId = -1L;
            saveItem.projId = -1L;
            saveItem.dailyOrder = 0;
            // Only when the new task's date equals the activity's selected date are the existing
            // tasks renumbered 1..n, one update each. With three tasks they become 1, 2, 3 and the
            // new task takes 0. Otherwise the new task gets order 0 with no shifting.
            if (task.createDate.isEqual(LocalDateConverter.parse(activity.selectedDate))) {
                // shift the day's tasks down to make room at the top
                for (int index = 0; index < activity.tasks.size(); index++) {
                    TaskItem taskItem = (TaskItem) activity.tasks.get(index);
                    taskItem.dailyOrder = index + 1;
                    DatabaseHelper.getInstance(activity).taskDao().update(taskItem);
                }
            }
            final long myId = saveItem.id = DatabaseHelper.getInstance(activity).taskDao().insert(saveItem);

            SubCheckDao subCheckDao = DatabaseHelper.getInstance(activity).subtaskDao();
            if (SubCheckItems != null && !SubCheckItems.isEmpty()) {
                for (SubCheck subCheck : (List<SubCheck>) SubCheckItems) {
                    subCheck.parentCheckId = myId;
                    subCheck.done = false;
                    subCheckDao.insertSubCheck(subCheck);
                }
            }
            // Daily-task widgets are refreshed after the task and its subtasks are stored.
            WidgetUtils.refreshDailyTaskWidgets(activity);
        }
    }

    @Override
    public void setSource(int source) {
        AlarmUtils.setSource((ContentInfo.Builder) target, source);
    }

    /**
     * Synchronized on this wrapper. target must be the kind-24 LinkedHashSet.
     */
    public synchronized void removeListener(Observer listener) {
        ((LinkedHashSet) target).remove(listener);
    }

    // Returns the cached file for the key in any supported format, or null
    public File findCachedFile(String cacheKey) {
        // Checks JSON, then ZIP, then GZIP under the non-temp names, so JSON wins when several
        // exist. Each check calls ensureCacheDirectory again, which can recreate the directory.
        File jsonFile = new File(ensureCacheDirectory(), buildCacheFileName(cacheKey, CacheFileType.JSON, false));
        if (jsonFile.exists())
            return jsonFile;
        File zipFile = new File(ensureCacheDirectory(), buildCacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (zipFile.exists())
            return zipFile;
        File gziFile = new File(ensureCacheDirectory(), buildCacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (gziFile.exists())
            return gziFile;
        return null;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 17:
                // Only kind 17 gets a custom form, "ContentInfoCompat{...}". Every other kind uses
                // Object's default.
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
        }
        return super.toString();
    }

    public void scheduleRetry() {
        // Retries stop once retryCount reaches 5, so from state 0 there are five. Each doubles
        // retryDelay, capped at 60000 ms; starting from 1000 the posts come after 2000, 4000,
        // 8000, 16000 and 32000 ms.
        ProPurchaseManager manager = ((ProPurchaseManager) target);

        if (manager.retryCount < 5) {
            manager.retryCount++;
            manager.retryDelay = Math.min(manager.retryDelay * 2L, 60000L); // Exponential backoff

            // Each retry posts a new ProCheckTask on the main looper. retryCount is never reset in
            // this method.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ProCheckTask(manager, 1), manager.retryDelay);
        }
    }

    public void queryProducts(BillingStatus status) {
        // Any response code other than 0 does nothing.
        if (status.responseCode == 0) {
            ProPurchaseManager manager = ((ProPurchaseManager) target);
            // The query always asks for the same three in-app product ids.
            ProductEntry[] products = new ProductEntry[3];
            ProductEntryBuilder builder1 = new ProductEntryBuilder(6, false);
            builder1.productId = "pro_price_1";
            builder1.productType = "inapp";
            products[0] = builder1.build();
            ProductEntryBuilder builder2 = new ProductEntryBuilder(6, false);
            builder2.productId = "pro_price_2";
            builder2.productType = "inapp";
            products[1] = builder2.build();
            ProductEntryBuilder builder3 = new ProductEntryBuilder(6, false);
            builder3.productId = "pro_price_3";
            builder3.productType = "inapp";
            products[2] = builder3.build();
            List productList = Arrays.asList(products);

            ProductQuery query = new ProductQuery();
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // play_pass_subs entries are left out of the type check. Here all three products are
            // "inapp", so the set holds one type and the check passes.
            HashSet productTypes = new HashSet<>();
            for (ProductEntry entry : (List<ProductEntry>) productList) {
                if (!"play_pass_subs".equals(entry.productType)) {
                    productTypes.add(entry.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            if ((query.products = com.google.android.gms.internal.play_billing.C_2.k(productList)) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            // The built product list is copied into a second query, which is sent to the billing
            // client with PurchaseListener(manager, 3) as the result callback.
            ProductQuery queryProductDetailsParams = new ProductQuery();
            queryProductDetailsParams.products = query.products;

            manager.billingClient.queryProductDetails(queryProductDetailsParams, new PurchaseListener(manager, 3));
        }
    }

    public void updateCompletion(SubCheck childTask) {
        SubtaskListBinder dialog = (SubtaskListBinder) target;
        Context dialogContext = dialog.context;
        // The changed subtask is saved first. The sibling reload that follows therefore already
        // reflects it.
        DatabaseHelper.getInstance(dialogContext).subtaskDao().updateSubCheck(childTask);
        SubCheckDao subCheckDao = DatabaseHelper.getInstance(dialogContext).subtaskDao();

        TaskItem taskItem = dialog.task;
        ArrayList<SubCheck> childTasks = subCheckDao.getSubChecksByParentId(taskItem.id);
        // A parent without subtasks is left unchanged: no flag, icon or widget update.
        if (childTasks.isEmpty())
            return;

        boolean allChildTaskCompleted = true;
        for (SubCheck subTask : childTasks) {
            if (!subTask.done) {
                allChildTaskCompleted = false;
                break;
            }
        }
        // The parent is done exactly when every subtask is done, so unchecking one subtask reopens
        // it. For example, two of three done leaves it open.
        taskItem.done = allChildTaskCompleted;

        TaskViewHolder holder = dialog.holder;
        // Completion plays the pop-in animation, which runs DelayedAction(6) with this binder, and
        // vibrates. Otherwise the icon is reset and taskCallback is told about the change; only
        // this branch calls it.
        if (allChildTaskCompleted) {
            ThemeUtils.animatePopIn(dialogContext, holder.checkIcon, new DelayedAction(6, dialog));
            AppUtils.vibrateTap(dialogContext);
        } else {
            holder.checkIcon.setImageResource(2131230958);
            dialog.taskCallback.onTaskChanged(taskItem);
        }
        // Update main title appearance
        if (taskItem.done) {
            // Only the strike-through bit changes; the paint's other flags are kept.
            holder.titleText.getPaint().setFlags(holder.titleText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.titleText.setTextColor(dialog.completedTextColor);
        } else {
            holder.titleText.getPaint().setFlags(holder.titleText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.titleText.setTextColor(dialog.defaultTextColor);
        }
        // The parent task is stored, and all widgets are refreshed after the UI update.
        DatabaseHelper.getInstance(dialogContext).taskDao().update(taskItem);
        WidgetUtils.refreshAllWidgets(dialogContext);
    }

    // Returns the cache directory for Lottie files, creating it if needed
    public File ensureCacheDirectory() {
        CacheDirProvider fetcher = ((CacheDirProvider) target);
        // The directory sits in the app's cache directory. A plain file with the same name is
        // deleted first so mkdirs can create the directory in its place.
        File cacheDir = new File(fetcher.context.getCacheDir(), "lottie_network_cache");

        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public void requestInputPermission() {
        ((InputContentInfo) target).requestPermission();
    }

    public void restoreFocus() {
        View view = (View) target;
        // A null target does nothing.
        if (view == null) return;

        View lastFocus;
        // An edit-mode or text-editor view takes focus itself. Otherwise the current focus under
        // the root view is used, falling back to the content view.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            lastFocus = view;
        } else {
            lastFocus = view.getRootView().findFocus();
        }

        if (lastFocus == null) {
            lastFocus = view.getRootView().findViewById(android.R.id.content);
        }

        // The DelayedAction is posted to the chosen view only when that view's window has focus.
        if (lastFocus == null || !lastFocus.hasWindowFocus()) return;
        lastFocus.post(new DelayedAction(10, lastFocus));
    }
}
