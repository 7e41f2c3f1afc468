package Z;

import app.check.HabitHistoryDao;

/**
 * Stand-in for emoji2's TypefaceEmojiRasterizer (EmojiMetadata) under its shrunk name (its
 * constructor is package-private in the library): the emoji at one index of a metadata repo, which
 * is app.check.HabitHistoryDao in its MetadataRepo role (database holds the a0.b_2 metadata list).
 */
public final class w_2 {
    public final HabitHistoryDao repo;
    public final int index;

    public w_2(HabitHistoryDao repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** getMetadataItem */
    public Q.A_2 c() {
        return ((a0.b_2) repo.database).item(index);
    }

    /** getCodepointsLength */
    public int b() {
        return c().codepointsLength();
    }

    public int getCodepointAt(int index) {
        return c().codepoints(index);
    }
}
