/*
 * Groups callback bodies for several unrelated screens, plus a set of database routines, into one
 * class. onActivityResult either validates a picked backup file for ExportImportActivity by
 * parsing it as JSON and counting its sections, or puts a picked image into a ProjectListSheet
 * editor. onTimeSet, onDateSelected and onColorChanged ignore kind and always cast target to
 * RemindersActivity, TaskHistoryActivity and ColorPickerDialog. In c(), kinds 7 and 9 and the
 * default run SQL on the log_event_dropped, global_log_event_state, transport_contexts and events
 * tables inside explicit transactions.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionHandler;
import app.callbacks.OnDateSelectedListener;
import app.callbacks.OnTimeSetListener;
import app.planner.ui.ProjectListSheet;
import app.todo.list.DateHeader;
import app.todo.list.TaskAdapter;
import app.ui.AppUtils;
import app.ui.Languages;
import app.dialogs.DialogUtils;
import colorpicker.ColorPickerDialog;
import colorpicker.OnColorChangedListener;

import com.taldenex.todo.Activities.ExportImportActivity;
import com.taldenex.todo.Activities.RemindersActivity;
import com.taldenex.todo.Activities.TaskHistoryActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import np.NPFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves several callback interfaces. kind picks the body in onActivityResult() and c(), and target is
 * cast to the type that body expects, so a kind paired with the wrong target fails with
 * ClassCastException when the callback fires.
 */
public final class TaskCallbacks implements ActivityResultCallback<ActivityResult>, OnTimeSetListener, OnDateSelectedListener, OnColorChangedListener, u1.b_2 {

    // Selects which callback body runs for the shared target
    public final int kind;
    /**
     * Cast to a different type in each callback; the constructor does not check it.
     */
    public final Object target;

    public TaskCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 handles a picked backup file for ExportImportActivity, and any other kind handles a
     * picked image for ProjectListSheet. Both act only on result code -1 (Activity.RESULT_OK) with a
     * non-null data Uri.
     */
    @Override public void onActivityResult(ActivityResult activityResult) {
        switch (kind) {
            case 0: {
                ExportImportActivity act = (ExportImportActivity) target;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getData() != null) {
                        act.pickedUri = data.getData();
                        Log.d("Import File", "File Imported");
                        Uri _localuri = act.pickedUri;
                        long[] _result = null;
                        if (_localuri == null) {
                            Log.d("Import", "Invalid File Uri | Uri is null");
                        } else {
                            try {
                                InputStream _inputstream = act.getContentResolver().openInputStream(_localuri);
                                if (_inputstream != null) {
                                    // Lines are joined with no separator, which still yields valid
                                    // JSON because JSON never needs a raw line break inside a
                                    // value.
                                    StringBuilder _stringbuilder = new StringBuilder();
                                    // try-with-resources closes the reader, and the stream under
                                    // it, even when readLine() throws.
                                    try (BufferedReader _bufferedreader = new BufferedReader(new InputStreamReader(_inputstream))) {
                                        String _templine;
                                        while ((_templine = _bufferedreader.readLine()) != null) _stringbuilder.append(_templine);
                                    }
                                    JSONObject _jsonobject = new JSONObject(_stringbuilder.toString());
                                    // createTime is required: getLong throws JSONException when it
                                    // is missing or not numeric, which is caught below and leads
                                    // to the error message. The other sections are optional and
                                    // count as 0 when absent.
                                    long _backup_time = _jsonobject.getLong("createTime");
                                    int _daily_count = _jsonobject.has("daily") ? _jsonobject.getJSONArray("daily").length() : 0;
                                    int _habit_count = 0;
                                    int _habit_history_count = 0;
                                    if (_jsonobject.has("habits")) {
                                        JSONArray _habits = _jsonobject.getJSONArray("habits");
                                        _habit_count = _habits.length();
                                        // History entries are summed across habits; for example,
                                        // two habits with 3 and 5 history items give a habit count
                                        // of 2 and a history count of 8.
                                        for (int _habiti = 0; _habiti < _habits.length(); _habiti++) {
                                            JSONObject _habitobj = _habits.getJSONObject(_habiti);
                                            if (_habitobj.has("history")) _habit_history_count += _habitobj.getJSONArray("history").length();
                                        }
                                    }
                                    int _project_count = 0;
                                    int _project_items_count = 0;
                                    if (_jsonobject.has("projects")) {
                                        JSONArray _projects = _jsonobject.getJSONArray("projects");
                                        _project_count = _projects.length();
                                        for (int _proji = 0; _proji < _projects.length(); _proji++) {
                                            JSONObject _projobj = _projects.getJSONObject(_proji);
                                            // Project items are summed the same way from each
                                            // project's checkItemList.
                                            if (_projobj.has("checkItemList")) _project_items_count += _projobj.getJSONArray("checkItemList").length();
                                        }
                                    }
                                    Log.d("Import", "Database validated successfully");
                                    // Result layout is 0 backup time, 1 daily, 2 habits, 3 habit
                                    // history, 4 projects, 5 project items; the reads below depend
                                    // on this order.
                                    _result = new long[]{_backup_time, (long) _daily_count, (long) _habit_count, (long) _habit_history_count, (long) _project_count, (long) _project_items_count};
                                } else Log.e("Import", "Failed to open input stream for Uri: " + _localuri);
                            } catch (IOException | JSONException _e) {
                                Log.e("Import", "Error importing project: " + _e.getMessage());
                            }
                        }
                        long[] _jsonresult = _result;
                        // A null result means the stream could not be opened or parsing failed;
                        // the preview stays hidden and only the error message appears.
                        if (_jsonresult == null) {
                            DialogUtils.showMessage(act, 2131886612);
                            return;
                        }
                        // The preview views and the import button are revealed only after a
                        // successful parse.
                        act.binding.fileNameText.setVisibility(View.VISIBLE);
                        act.binding.backupDateText.setVisibility(View.VISIBLE);
                        act.binding.backupDateLabel.setVisibility(View.VISIBLE);
                        act.binding.dailyCountLabel.setVisibility(View.VISIBLE);
                        act.binding.habitCountLabel.setVisibility(View.VISIBLE);
                        act.binding.projectCountLabel.setVisibility(View.VISIBLE);
                        act.binding.importButton.setVisibility(View.VISIBLE);
                        long _backuptime = _jsonresult[0];
                        int _dailycount = (int) _jsonresult[1];
                        int _habitcount = (int) _jsonresult[2];
                        int _habithistorycount = (int) _jsonresult[3];
                        int _projectcount = (int) _jsonresult[4];
                        int _projectentrycount = (int) _jsonresult[5];
                        act.binding.exportSelectedText.setText(act.getString(NPFog.d(2130808103)));
                        String _displayname = null;
                        Cursor _cursor = null;
                        try {
                            // Queries the picked Uri for its display name; if the cursor is empty
                            // or lacks the column, the name stays null and the file name text is
                            // cleared.
                            _cursor = act.getContentResolver().query(act.pickedUri, null, null, null, null);
                            if (_cursor != null && _cursor.moveToFirst()) {
                                int _nameindex = _cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                                if (_nameindex != -1) _displayname = _cursor.getString(_nameindex);
                            }
                        } finally {
                            if (_cursor != null) _cursor.close();
                        }
                        act.binding.fileNameText.setText(_displayname);
                        // Looked up but not used
                        act.getString(NPFog.d(2130808275));
                        String _taskslabel = act.getString(NPFog.d(2130808212));
                        String _habitslabel = act.getString(NPFog.d(2130808198));
                        String _projectslabel = act.getString(NPFog.d(2130808052));
                        String _historylabel = act.getString(NPFog.d(2130808058));
                        long _backuptimemillis = _backuptime;
                        // createTime is formatted as epoch milliseconds in the app's locale, with
                        // a 12-hour clock and an AM/PM marker.
                        act.binding.backupDateText.setText(new SimpleDateFormat("yyyy MMM dd  hh:mm:ss a", Languages.getAppLocale(act)).format(_backuptimemillis));
                        act.binding.dailyCountText.setText(_dailycount + " " + _taskslabel);
                        act.binding.habitCountText.setText(_habitcount + " " + _habitslabel + " • " + _habithistorycount + " " + _historylabel);
                        // Project items reuse the tasks label that the daily count uses.
                        act.binding.projectCountText.setText(_projectcount + " " + _projectslabel + " • " + _projectentrycount + " " + _taskslabel);
                    }
                }
                break;
            }
            default: {
                ProjectListSheet sheet = (ProjectListSheet) target;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getData() != null) {
                        Uri _imageuri = data.getData();
                        // Nothing is stored when the editor has no image view, so photoUri and
                        // photoChanged keep their old values.
                        ImageView _imageview = sheet.projectEditor.imageView;
                        if (_imageview != null) {
                            sheet.projectEditor.photoUri = _imageuri;
                            _imageview.setImageURI(_imageuri);
                            sheet.projectEditor.removeButton.setVisibility(View.VISIBLE);
                            sheet.projectEditor.photoChanged = true;
                        }
                    }
                }
            }
        }
    }

    @Override public void onTimeSet(long timeInMillis) {
        RemindersActivity act = (RemindersActivity) target;
        act.dailyRemindTime = timeInMillis;
        // The time is saved to prefs and shown before the daily notification is cancelled and
        // scheduled again at the new time.
        act.prefs.edit().putLong("dailyRemindTime", act.dailyRemindTime).apply();
        act.binding.dailyTimeText.setText(AppUtils.formatTime(act, act.dailyRemindTime));
        ActionHandler.getInstance(act).cancelDailyNotification();
        ActionHandler.getInstance(act).scheduleDailyNotification(act.dailyRemindTime);
    }

    @Override public Object c() {
        switch (kind) {
            case 7: {
                t1.j store = (t1.j) target;
                T2.f collector = new T2.f(6);
                HashMap droppedMap = new HashMap<>();
                SQLiteDatabase database = store.a();
                // Reads every row of log_event_dropped inside one transaction and passes the
                // cursor to t1.j.I() with a D0.q built from store, droppedMap and collector; I()'s
                // return value is the result.
                database.beginTransaction();
                p1.a_2 metrics;
                try {
                    metrics = (p1.a_2) t1.j.I(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new D0.q(store, droppedMap, collector, 7));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 8: {
                t1.j store = (t1.j) target;
                long _thresholdms = store.i.a() - store.k.d;
                Integer count = (Integer) store.e(new t1.f(store, _thresholdms));
                return count;
            }
            case 9: {
                t1.j store = (t1.j) ((s1.i) target).i;
                SQLiteDatabase database = store.a();
                // target here is an s1.i whose i field holds the store. Both statements run in one
                // transaction, so the dropped-event rows are cleared only together with the
                // timestamp update.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The store.i.a() value is concatenated into the SQL text rather than bound as
                    // a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.i.a())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                s1.k_2 initializer = (s1.k_2) target;
                SQLiteDatabase database = ((t1.j) initializer.b).a();
                database.beginTransaction();
                ArrayList contexts;
                try {
                    // DISTINCT over the join keeps one row per transport context that has at least
                    // one event; contexts without events are not returned.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        contexts = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            M0.m_2 builder = m1.i.a();
                            builder.x(cursor.getString(1));
                            builder.j_2 = w1.a_2.b(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // A null extras column stays null; otherwise it is Base64-decoded with
                            // DEFAULT flags.
                            builder.i_2 = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            contexts.add(builder.g());
                        }
                    } finally {
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // These a() calls run after the transaction has ended and the cursor is closed,
                // each with 1 and false.
                for (m1.i context : (ArrayList<m1.i>) contexts) {
                    initializer.c.a(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override public void onDateSelected(LocalDate localDate) {
        TaskHistoryActivity act = (TaskHistoryActivity) target;
        int _targetpos = -1;
        TaskAdapter adapter = act.adapter;
        // Only adapter mode 2 with a non-empty row list is searched; otherwise _targetpos stays -1
        // and nothing scrolls.
        if (adapter.mode != 2 || adapter.rows == null || adapter.rows.isEmpty()) {
            _targetpos = -1;
        } else {
            long _mindiff = Long.MAX_VALUE;
            for (int _i = 0; _i < adapter.rows.size(); _i++) {
                Object _row = adapter.rows.get(_i);
                if (_row instanceof DateHeader) {
                    DateHeader _dateheader = (DateHeader) _row;
                    if (_dateheader.date != null) {
                        // Distance is in whole days via toEpochDay(). Strict < keeps the earlier
                        // header on ties: with headers at epoch days 100 and 104 and day 102
                        // picked, both differ by 2 and the day-100 row wins.
                        long _diff = Math.abs(localDate.toEpochDay() - _dateheader.date.toEpochDay());
                        if (_diff < _mindiff) {
                            _mindiff = _diff;
                            _targetpos = _i;
                        }
                    }
                }
            }
        }
        if (_targetpos != -1) {
            // The layout manager must be a LinearLayoutManager for this cast; offset 0 puts the
            // nearest header at the top, and a null manager skips the scroll.
            LinearLayoutManager _layoutmanager = (LinearLayoutManager) ((RecyclerView) act.binding.recyclerView).getLayoutManager();
            if (_layoutmanager != null) _layoutmanager.scrollToPositionWithOffset(_targetpos, 0);
        }
    }

    @Override public void onColorChanged(int color) {
        ColorPickerDialog picker = (ColorPickerDialog) target;
        picker.previewImage.setColorFilter(color);
        // updatingText is true only while the four inputs are rewritten below, and it returns to
        // false at the end.
        picker.updatingText = true;
        int _hue = Math.round(picker.colorPicker.getHue());
        // Saturation and value appear as whole percentages; for example, 0.456 becomes 45.6 and
        // rounds to 46.
        int _saturationpercentage = Math.round(picker.colorPicker.getSaturation() * 100);
        int _valuepercentage = Math.round(picker.colorPicker.getValue() * 100);
        String _hexcolor = picker.colorPicker.getHexCode().replace("#", "");
        // Cursor positions are captured before setText() replaces the text, so they can be
        // restored afterwards.
        int _huecursorpos = picker.hueInput.getSelectionStart();
        int _saturationcursorpos = picker.saturationInput.getSelectionStart();
        int _valuecursorpos = picker.valueInput.getSelectionStart();
        int _hexcursorpos = picker.hexInput.getSelectionStart();
        picker.hueText = String.valueOf(_hue);
        picker.saturationText = String.valueOf(_saturationpercentage);
        picker.valueText = String.valueOf(_valuepercentage);
        picker.hexText = _hexcolor;
        picker.hueInput.setText(picker.hueText);
        picker.saturationInput.setText(picker.saturationText);
        picker.valueInput.setText(picker.valueText);
        picker.hexInput.setText(picker.hexText);
        // A saved position is kept if it still fits the new text, and otherwise the cursor moves
        // to the end; a cursor at 3 in "180" becomes 2 when the hue text changes to "90".
        if (_huecursorpos >= 0 && _huecursorpos <= picker.hueText.length()) picker.hueInput.setSelection(_huecursorpos);
        else picker.hueInput.setSelection(picker.hueText.length());
        if (_saturationcursorpos >= 0 && _saturationcursorpos <= picker.saturationText.length()) picker.saturationInput.setSelection(_saturationcursorpos);
        else picker.saturationInput.setSelection(picker.saturationText.length());
        if (_valuecursorpos >= 0 && _valuecursorpos <= picker.valueText.length()) picker.valueInput.setSelection(_valuecursorpos);
        else picker.valueInput.setSelection(picker.valueText.length());
        if (_hexcursorpos >= 0 && _hexcursorpos <= picker.hexText.length()) picker.hexInput.setSelection(_hexcursorpos);
        else picker.hexInput.setSelection(picker.hexText.length());
        picker.updatingText = false;
    }
}
