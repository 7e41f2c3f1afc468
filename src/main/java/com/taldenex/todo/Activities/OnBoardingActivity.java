/*
 * Shows a six-page swipeable introduction in a ViewPager2, with a dots indicator and a progress
 * bar whose maximum is the page count. onCreate inflates the six page layouts and builds two lists
 * parallel to the page list, videoViews and phoneViews, with null at every index isSkipped
 * reports. It then binds a raw video to each non-null VideoView and starts the first one. Page
 * changes go to a PageChangeCallback that receives this activity, and the skip text gets an
 * ActionClickListener. onPause and onResume pause and restart playback through videoViews and
 * currentPage, so both lists must keep one entry per page, index for index.
 */
package com.taldenex.todo.Activities;

import app.todo.list.ViewListAdapter;

import callbacks.PageChangeCallback;

import app.check.SubCheckDao;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BackgroundLoopListener;
import app.ui.listeners.MultiListener;

import app.theme.ThemeUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import c.n_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.taldenex.todo.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import np.NPFog;

public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Holds the inflated root and its four required children. onCreate reads them back, casting
     * each, through the fields database (root), insertHelper (skip text), encoding (progress bar),
     * transformer (dots) and factory (pager).
     */
    public SubCheckDao binding;
    public ViewListAdapter adapter;

    // Store VideoView references for each page
    public ArrayList videoViews;
    /**
     * Filled alongside videoViews with the view whose id is phone plus the one-based page number,
     * or null on a skipped page.
     */
    public ArrayList phoneViews;

    // Current page index
    public int currentPage = 0;

    // Screens without a video (4 and 6)
    public static final int[] HIDE_SCREENS = {3, 5};

    /**
     * Linear scan of HIDE_SCREENS using zero-based page indexes, so isSkipped(3) is true for the
     * fourth screen and isSkipped(2) is false. Any index not in the array, including a negative
     * one, gives false.
     */
    public static boolean isSkipped(int position) {
        for (int i = 0; i < HIDE_SCREENS.length; i++) {
            if (position == HIDE_SCREENS[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null lookup throws at once and names the resource, so onCreate cannot continue with a
     * missing view. The cast is unchecked and takes its type from the caller's variable, so a view
     * of the wrong class fails with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        View child = I1.a_2.k(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);

        View view = getLayoutInflater().inflate(NPFog.d(2132774241), null, false);
        TextView skipButton = findRequiredView(view, 2131296398);
        // The inflated layout's root is itself the RelativeLayout that is stored in the binding
        // and passed to setContentView.
        RelativeLayout root = (RelativeLayout) view;
        LinearProgressIndicator pageProgressBar = findRequiredView(view, 2131296975);
        DotsIndicator dotsIndicator = findRequiredView(view, 2131297109);
        ViewPager2 viewPager2 = findRequiredView(view, 2131297247);
        binding = new SubCheckDao(root, skipButton, pageProgressBar, dotsIndicator, viewPager2);
        setContentView(root);
        n_2.a(this);

        // Makes sure the view helper's static state is set up first
        ViewCompat.setOnApplyWindowInsetsListener(
                (RelativeLayout) binding.database,
                new MultiListener(4)
        );

        ArrayList screens = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View screen1 = inflater.inflate(R.layout.custom_onboard_screen1, null);
        View screen2 = inflater.inflate(R.layout.custom_onboard_screen2, null);
        View screen3 = inflater.inflate(R.layout.custom_onboard_screen3, null);
        View screen4 = inflater.inflate(R.layout.custom_onboard_screen4, null);
        View screen5 = inflater.inflate(R.layout.custom_onboard_screen5, null);
        View screen6 = inflater.inflate(R.layout.custom_onboard_screen6, null);

        screens.add(screen1);
        screens.add(screen2);
        screens.add(screen3);
        screens.add(screen4);
        screens.add(screen5);
        screens.add(screen6);

        // Get references to VideoViews and phone views for each screen
        videoViews = new ArrayList<>();
        phoneViews = new ArrayList<>();

        // Ids are looked up by name using the one-based page number: index 0 uses onBoardVideo1
        // and phone1, and index 4 uses onBoardVideo5. Skipped indexes 3 and 5 get null in both
        // lists, so later loops can index them by page position.
        for (int i = 0; i < screens.size(); i++) {
            View screen = (View) screens.get(i);
            if (!isSkipped(i)) {
                VideoView videoView = screen.findViewById(getResources().getIdentifier("onBoardVideo" + (i + 1), "id", getPackageName()));
                videoViews.add(videoView);

                View phoneView = screen.findViewById(getResources().getIdentifier("phone" + (i + 1), "id", getPackageName()));
                phoneViews.add(phoneView);
            } else {
                videoViews.add(null);
                phoneViews.add(null);
            }
        }

        adapter = new ViewListAdapter(screens);
        ((ViewPager2) binding.factory).setAdapter(adapter);

        ((DotsIndicator) binding.transformer).setViewPager2((ViewPager2) binding.factory);
        ((LinearProgressIndicator) binding.encoding).setMax(screens.size());

        // Screen index 3, the fourth page and one of the skipped ones, has a Lottie animation
        // instead of a video. Its playback range is limited to frames 45 to 250.
        View screen4View = (View) screens.get(3);
        LottieAnimationView cat = screen4View.findViewById(NPFog.d(2132446472));
        cat.setMinFrame(45);
        cat.setMaxFrame(250);

        // Set up each video
        for (int i = 0; i < videoViews.size(); i++) {
            // Raw resources follow the same one-based naming, so index 0 plays screen_video_1
            // through an android.resource URI built from the package name and the numeric id. Null
            // entries are the skipped pages and are passed over.
            VideoView videoView = (VideoView) videoViews.get(i);
            if (videoView != null) {
                String videoName = "screen_video_" + (i + 1);
                int videoResId = getResources().getIdentifier(videoName, "raw", getPackageName());
                Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + videoResId);
                videoView.setVideoURI(videoUri);
                videoView.setOnPreparedListener(new BackgroundLoopListener());
                videoView.setVisibility(View.VISIBLE);
            }
        }

        ((TextView) binding.insertHelper).setOnClickListener(new ActionClickListener(0, this));

        ((ViewPager2) binding.factory).registerOnPageChangeCallback(new PageChangeCallback(
                1,
                this
        ));

        // Start video on first screen
        if (!isSkipped(0)) {
            // Index 0 is not in HIDE_SCREENS, so this branch runs and videoViews.get(0) holds a
            // VideoView.
            VideoView firstVideo = (VideoView) videoViews.get(0);
            firstVideo.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pause all playing videos
        for (int i = 0; i < videoViews.size(); i++) {
            VideoView videoView = (VideoView) videoViews.get(i);
            // isPlaying keeps views that were never started, or are already paused, out of the
            // pause call. Null entries belong to skipped pages.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume video for current page
        if (currentPage >= 0 && currentPage < videoViews.size() && !isSkipped(currentPage)) {
            // Only the current page restarts, so every other video stays paused after the activity
            // returns to the foreground.
            VideoView currentVideo = (VideoView) videoViews.get(currentPage);
            if (currentVideo != null) {
                currentVideo.start();
            }
        }
    }
}
