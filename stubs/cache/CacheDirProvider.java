package cache;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

/**
 * Stand-in for Lottie's default network cache provider: the app's cache folder for downloaded
 * animations.
 */
public final class CacheDirProvider implements LottieNetworkCacheProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir() {
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
