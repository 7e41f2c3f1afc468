package D0;

/**
 * Stand-in for WorkManager's Clock (androidx.work.Clock of later WorkManager versions; 2.8.1 has
 * none) under its shrunk name: the time source the delayed-work tracker is given.
 */
public interface i {
    long currentTimeMillis();
}
