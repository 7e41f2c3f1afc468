package Q0;

import com.airbnb.lottie.LottieComposition;

/** Stand-in for Lottie's LottieComposition under its shrunk name: the real class. */
public class i extends LottieComposition {
}
