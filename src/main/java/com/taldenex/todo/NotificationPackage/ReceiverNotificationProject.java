/*
 * Handles a project reminder broadcast by loading the project named in the "notification_id"
 * extra, building a message from the whole days between today and its end date, and posting a
 * high-priority notification titled with the project's title. If AppUtils yields an image URI for
 * the project, the image is decoded, cropped to a circle by cropToCircle and attached as the large
 * icon, shrunk first on releases before Android 8.1. Tapping opens MainActivity with the project
 * id as a long extra. Nothing is posted without notification permission.
 */
package com.taldenex.todo.NotificationPackage;

import compat.NotificationBuilder;
import compat.NotificationSender;
import compat.Permissions;

import style.TextStyle;

import app.check.ProjectDao;
import app.check.ProjectEntity;
import app.ui.AppUtils;
import app.ui.Languages;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import np.NPFog;

public class ReceiverNotificationProject extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Apply app locale
        Locale locale = Languages.getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);
        int projectId = intent.getIntExtra("notification_id", 0);

        // get the project
        ProjectDao dao = DatabaseHelper.getInstance(context).projectDao();
        ProjectEntity project = dao.getById(projectId);
        if (project == null) return;

        String title = project.title;
        String message = "";
        // ChronoUnit.DAYS.between counts whole days and goes negative once the end date has
        // passed, so an end date five days ahead gives 5 and one three days ago gives -3.
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), project.endDate);

        if (daysLeft > 1) {
            // The count picks the plural form of R.plurals.days and is also its format argument,
            // and that text is inserted into R.string.timeLeft; the int cast is needed because
            // getQuantityString takes an int quantity.
            message = localizedContext.getString(
                    R.string.timeLeft,
                    localizedContext.getResources().getQuantityString(R.plurals.days, (int) daysLeft, daysLeft)
            );
        } else if (daysLeft == 1) {
            message = localizedContext.getString(R.string.remaining_tomorrow);
        } else if (daysLeft == 0) {
            message = localizedContext.getString(R.string.remaining_today);
        } else {
            // Past the end date the sign is dropped, so -3 becomes 3 and is shown through
            // R.string.timeWon.
            long daysWon = Math.abs(daysLeft);
            message = localizedContext.getString(
                    R.string.timeWon,
                    localizedContext.getResources().getQuantityString(R.plurals.days, (int) daysWon, daysWon)
            );
        }


        // Load the project icon
        Uri imageUri = AppUtils.getImageUri(context, String.valueOf(project.id));
        Bitmap icon = null;
        if (imageUri != null) {
            // The stream is closed by try-with-resources; decodeStream returns null for
            // undecodable data, which cropToCircle passes through, leaving the notification
            // without a large icon. Only IOException is caught and logged.
            try (InputStream stream = context.getContentResolver().openInputStream(imageUri)) {
                icon = BitmapFactory.decodeStream(stream);
                icon = cropToCircle(icon);
            } catch (IOException e) {
                Log.d("D", e.toString());
            }
        }


        // Build the notification
        Intent mainIntent = new Intent(context, MainActivity.class);
        // Stored as a long, so the receiving side must read it with getLongExtra.
        mainIntent.putExtra("projId", (long) projectId);
        // The project id is also the request code and the notification id, so repeated reminders
        // for one project update one PendingIntent and replace one notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                projectId,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationBuilder builder = new NotificationBuilder(context, "project_channel");
        builder.notification.icon = R.drawable.ic_vector_check;
        builder.alertBehavior = NotificationCompat.GROUP_ALERT_CHILDREN;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(message);
        TextStyle style = new TextStyle(2, false);
        style.bigText = NotificationBuilder.limitLength(message);
        builder.setStyle(style);
        builder.priority = NotificationCompat.PRIORITY_HIGH;
        builder.enableAutoCancel();
        builder.contentIntent = pendingIntent;
        if (icon != null) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O_MR1) {
                // Scale the icon down to the large icon size limit before Android O MR1
                Resources res = builder.context.getResources();
                int maxWidth = res.getDimensionPixelSize(2131165276);
                int maxHeight = res.getDimensionPixelSize(2131165275);
                if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                    // The smaller ratio keeps the aspect ratio while fitting both limits: a
                    // 400x200 icon against 100x100 limits gives min(0.25, 0.5) = 0.25 and a 100x50
                    // result; Math.max(1, ...) guards against division by zero and ceil rounds
                    // partial pixels up.
                    double scale = Math.min(
                            (double) maxWidth / Math.max(1, icon.getWidth()),
                            (double) maxHeight / Math.max(1, icon.getHeight()));
                    icon = Bitmap.createScaledBitmap(
                            icon,
                            (int) Math.ceil(icon.getWidth() * scale),
                            (int) Math.ceil(icon.getHeight() * scale),
                            true);
                }
            }

            // Bitmap icon
            IconCompat largeIcon = IconCompat.createWithBitmap(icon);
            builder.largeIcon = largeIcon;
        }

        NotificationSender sender = new NotificationSender(context);

        if (Permissions.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            sender.notify(projectId, builder.build());
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap holding the centred square of the input masked to a circle,
     * or null for null input.
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        if (bitmap == null) return null;

        // Crop to square first
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int edgeLength = Math.min(width, height);
        // Offsets centre the square: a 300x200 image gives edgeLength 200, cx 50 and cy 0,
        // trimming 50 pixels from each side.
        int cx = (width - edgeLength) / 2;
        int cy = (height - edgeLength) / 2;

        Bitmap square = Bitmap.createBitmap(bitmap, cx, cy, edgeLength, edgeLength);

        // Draw circle
        Bitmap output = Bitmap.createBitmap(
                edgeLength,
                edgeLength,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        RectF rect = new RectF(
                0, 0,
                edgeLength, edgeLength
        );

        // Corner radii of half the edge turn the rounded rectangle into a full circle, which
        // becomes the mask for the next draw.
        canvas.drawRoundRect(
                rect,
                edgeLength / 2f,
                edgeLength / 2f,
                paint
        );
        // SRC_IN keeps the square's pixels only where the circle was drawn, leaving the corners
        // transparent.
        paint.setXfermode(
                new PorterDuffXfermode(
                        PorterDuff.Mode.SRC_IN
                )
        );
        canvas.drawBitmap(
                square, 0, 0, paint
        );
        // The intermediate square is freed once it has been drawn into output.
        square.recycle();
        return output;
    }
}
