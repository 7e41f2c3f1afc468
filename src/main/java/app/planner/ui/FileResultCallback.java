/*
 * Handles activity results for the project detail screen: kind 0 takes a picked image for the
 * project editor, and any other kind imports a project from a picked JSON file. The import reads
 * the whole file into one string, expects a top-level projects array and uses only its first
 * entry. The fragment's replaceOnImport flag, set before the picker opens, chooses between
 * overwriting the current project and its tasks or adding the file's items to it. Once a file has
 * been picked, the fragment reloads project, tasks, progress and the bound view whether or not the
 * import worked.
 */
package app.planner.ui;

import app.helpers.DragHelperBase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.check.ProjectEntity;

import app.dialog.ProjectEditorDialog;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.dialogs.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FileResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ProjectDetailFragment fragment;
    /**
     * Picks the branch in onActivityResult: 0 for the editor image, every other value for import.
     */
    public final int kind;

    public FileResultCallback(ProjectDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 0 -> {
                // A cancelled picker or a result without a Uri changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        Uri data = intent.getData();
                        ProjectEditorDialog editor = fragment.projectEditor;
                        ImageView imageView = editor.imageView;
                        // The image is applied only while the editor has an image view;
                        // photoChanged marks that the editor's image was replaced.
                        if (imageView != null) {
                            editor.photoUri = data;
                            imageView.setImageURI(data);
                            editor.removeButton.setVisibility(View.VISIBLE);
                            editor.photoChanged = true;
                        }
                    }
                }
            }
            default -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        fragment.importUri = intent.getData();
                        Log.d("Import File", "File Imported");
                        Context context = fragment.getContext();
                        Uri importUri = fragment.importUri;
                        ProjectEntity project = fragment.project;
                        // Read once here; the import dialog's replace and merge buttons set this
                        // flag before the picker opens.
                        boolean replace = fragment.replaceOnImport;
                        if (importUri == null) {
                            Log.d("Import", "Invalid File Uri | Uri is null");
                        } else if (project == null) {
                            Log.d("Import", "Project Model is Null");
                        } else {
                            try {
                                // A null stream from the content resolver is logged and nothing is
                                // imported.
                                InputStream stream = context.getContentResolver().openInputStream(importUri);
                                if (stream == null) {
                                    Log.e("Import", "Failed to open input stream for Uri: " + importUri);
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    // Lines are joined without separators, which the JSON parser
                                    // accepts because line breaks are only whitespace between
                                    // tokens.
                                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                                        while (true) {
                                            String line = reader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            builder.append(line);
                                        }
                                    }
                                    // Malformed JSON throws JSONException, which is caught with IO
                                    // errors below; either way only a log line results and the
                                    // reload still runs.
                                    JSONObject object = new JSONObject(builder.toString());
                                    if (object.has("projects")) {
                                        JSONArray jsonArray = object.getJSONArray("projects");
                                        if (jsonArray.length() == 0) {
                                            Log.e("Import", "import project index is out of bounds");
                                        } else {
                                            // Only the first project in the array is imported; any
                                            // further entries are ignored.
                                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                                            // replace mode: take the project from the file and clear its tasks first
                                            if (replace) {
                                                // The project rebuilt from the file replaces the
                                                // local variable, so the items below go into it,
                                                // while fragment.project still holds the old object
                                                // until the reload.
                                                project = DragHelperBase.projectFromJson(jsonObject);
                                                // The file carries no id: the project it replaces keeps this one's id.
                                                project.id = fragment.project.id;
                                                DatabaseHelper.getInstance(context).projectDao().update(project);
                                                DatabaseHelper.getInstance(context).taskDao().deleteByProjectId(project.id);
                                            }
                                            // In merge mode the current project stays as it is and
                                            // the file's items are added to it; the boolean result
                                            // picks the success message or the error log.
                                            if (DragHelperBase.importProjectItems(context, jsonObject, project)) {
                                                Log.d("Import", "Project imported successfully");
                                                DialogUtils.showMessage(context, 2131886611);
                                            } else {
                                                Log.e("Import", "Error importing project checks");
                                            }
                                        }
                                    } else {
                                        Log.e("Import", "projects not found");
                                    }
                                }
                            } catch (IOException | JSONException ex) {
                                Log.e("Import", "Error importing project: " + ex.getMessage());
                            }
                        }
                        // The reload runs for every picked file, so the screen also shows partial
                        // changes, such as a replace that updated the project but failed on its
                        // items.
                        fragment.loadProject();
                        fragment.loadTasks();
                        fragment.updateProgress();
                        fragment.bindProject(fragment.project, null);
                    }
                }
            }
        }
    }
}
