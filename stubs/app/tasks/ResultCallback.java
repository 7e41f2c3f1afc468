package app.tasks;

import java.util.List;

/**
 * Stand-in for Lottie's Content (com.airbnb.lottie.animation.content.Content) as TaskGroup, its
 * trim-path content, implements it: onResults is setContents(contentsBefore, contentsAfter).
 */
public interface ResultCallback {
    void onResults(List results, List otherResults);
}
