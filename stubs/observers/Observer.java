package observers;

import com.airbnb.lottie.LottieListener;

/**
 * Stand-in for Lottie's LottieListener under the app's name: a listener of a loading task.
 */
public interface Observer extends LottieListener<Object> {
}
