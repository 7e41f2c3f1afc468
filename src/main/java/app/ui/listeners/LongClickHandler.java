/*
 * Long-press handler whose kind selects the action: 0 and 2 open the preview's picker dialog with
 * false and true, and 1 pins the widget. Any other kind asks the launcher to pin a shortcut to the
 * project in a detail fragment. That path builds a VIEW intent to MainActivity that carries the
 * project id. It takes the icon from the project's stored image or a drawn square, then submits
 * the pin request with a result broadcast. Each path returns true, which consumes the press.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.WidgetPreviewActivity;

import app.check.ProjectEntity;
import app.planner.ui.ProjectDetailFragment;
import app.ui.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import np.NPFog;

public final class LongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ((WidgetPreviewActivity) this.target).showPickerDialog(false);
                return true;
            case 1:
                ((WidgetPreviewActivity) this.target).pinWidget();
                return true;
            case 2:
                ((WidgetPreviewActivity) this.target).showPickerDialog(true);
                return true;
            default: {
                // pins a launcher shortcut that opens this project
                ProjectDetailFragment projectDetailFragment = (ProjectDetailFragment) this.target;
                Context context = projectDetailFragment.getContext();
                ProjectEntity projectEntity = projectDetailFragment.project;
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // On launchers without pin support nothing happens, but the long press is still
                // consumed.
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // The project id travels in the projId extra of the shortcut's intent.
                    intent.putExtra("projId", projectEntity.id);
                    intent.setAction("android.intent.action.VIEW");
                    // The image is looked up by the project id as a string. A null uri means no
                    // stored image, and the code falls through to drawing a square instead.
                    Uri uri = AppUtils.getImageUri(context, "" + projectEntity.id);
                    Bitmap bitmap;
                    if (uri != null) {
                        // try-with-resources closes the stream. A failure leaves bitmap null, and
                        // so does decodeStream returning null for unreadable data; either way the
                        // resource icon is used.
                        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } catch (Exception e) {
                            Log.w("GenerateImage", e);
                            bitmap = null;
                        }
                    } else {
                        // no image: draw the default drawable on a square filled with the project colour
                        Drawable drawable = context.getDrawable(NPFog.d(2132511995));
                        int color = projectEntity.color;
                        bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // The gradient endpoints lie on the 45-degree diagonal, centred on (256,
                        // 256) with radius 256. Since cos 45° ≈ 0.7071, the start is about (75,
                        // 75) and the end about (437, 437).
                        float startX = (float) ((1.0 - Math.cos(Math.toRadians(45.0))) * 256.0);
                        float startY = (float) ((1.0 - Math.sin(Math.toRadians(45.0))) * 256.0);
                        double endXFactor = Math.cos(Math.toRadians(45.0)) + 1.0;
                        float endY = (float) ((Math.sin(Math.toRadians(45.0)) + 1.0) * 256.0);
                        Paint paint = new Paint();
                        paint.setShader(new LinearGradient(startX, startY, (float) (endXFactor * 256.0), endY,
                                new int[]{color, color}, null, Shader.TileMode.CLAMP));
                        canvas.drawRect(0.0F, 0.0F, 512.0F, 512.0F, paint);
                        if (drawable != null) {
                            // An inset of 30 on every side centres the drawable: 482 - 30 = 452
                            // pixels square inside the 512 canvas.
                            drawable.setBounds(30, 30, 482, 482);
                            drawable.draw(canvas);
                        }
                        // The timestamp gives each write a new file name in the cache directory.
                        // The PNG is written at quality 100, and an IOException drops the bitmap
                        // so the resource icon is used.
                        File file = new File(context.getCacheDir(),
                                "profile_image_" + System.currentTimeMillis() + ".png");
                        try (FileOutputStream stream = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                        } catch (IOException e) {
                            Log.w("GenerateImage", e);
                            bitmap = null;
                        }
                    }
                    // Without a bitmap the shortcut gets the default drawable.
                    Icon icon = bitmap == null ? Icon.createWithResource(context, NPFog.d(2132511995)) : Icon.createWithBitmap(bitmap);
                    // The shortcut id is the project id as a string, so a repeat request for the
                    // same project reuses that id; the title serves as both the short and the long
                    // label.
                    ShortcutInfo info = new ShortcutInfo.Builder(context, "" + projectEntity.id)
                            .setShortLabel(projectEntity.title)
                            .setLongLabel(projectEntity.title)
                            .setIcon(icon)
                            .setIntent(intent)
                            .build();
                    // The result intent is wrapped in an immutable broadcast PendingIntent with
                    // request code 0, and its IntentSender is fired by the system once the pin
                    // succeeds.
                    shortcutManager.requestPinShortcut(info,
                            PendingIntent.getBroadcast(context, 0, shortcutManager.createShortcutResultIntent(info),
                                    PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                }
                return true;
            }
        }
    }
}
