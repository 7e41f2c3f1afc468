package app.actions2;

import com.airbnb.lottie.network.FileExtension;

/**
 * Stand-in for Lottie's FileExtension (an enum, so it is wrapped): each constant carries the real
 * one's file extension.
 */
public enum CacheFileType {
    JSON(FileExtension.JSON),
    ZIP(FileExtension.ZIP),
    GZIP(FileExtension.GZIP);

    public final FileExtension real;
    public final String extension;

    CacheFileType(FileExtension real) {
        this.real = real;
        this.extension = real.extension;
    }
}
