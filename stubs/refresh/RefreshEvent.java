package refresh;

/**
 * Stand-in for AndroidX Transition's TransitionNotification (package-private there): tells one
 * listener about one transition event.
 */
public interface RefreshEvent {
    void dispatch(RefreshListener listener, Refresher refresher);
}
