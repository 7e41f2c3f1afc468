/*
 * ViewPager2 calls onPageSelected with the new page index. For kind 1, target must be an
 * OnBoardingActivity whose videoViews list is indexed by page. The page is stored first, then each
 * video is started or paused, then the progress is set.
 */
package callbacks;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.taldenex.todo.Activities.OnBoardingActivity;

/**
 * Page changes of a pager; kind selects whose. 1: the onboarding pager. The page's video starts and
 * every other one pauses, the progress bar shows how far the user is, and the page is remembered
 * so onResume restarts the right video.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1:
                OnBoardingActivity activity = (OnBoardingActivity) target;
                activity.currentPage = position;
                for (int i = 0; i < activity.videoViews.size(); i++) {
                    VideoView videoView = (VideoView) activity.videoViews.get(i);
                    // A page whose video is not set yet has a null entry and is skipped.
                    if (videoView == null) {
                        continue;
                    }
                    // Only the selected page's video starts. Other videos are paused only while
                    // playing, so ones that never started are left alone.
                    if (i == position) {
                        videoView.start();
                    } else if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                }
                ((LinearProgressIndicator) activity.binding.encoding).setProgress(position + 1);
                break;
            // Other kinds ignore page changes.
            default:
                break;
        }
    }
}
