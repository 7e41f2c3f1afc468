package viewsupport;

import androidx.core.view.KeyEventDispatcher;

/**
 * Stand-in for AndroidX core's KeyEventDispatcher.Component under the app's name.
 */
public interface KeyEventComponent extends KeyEventDispatcher.Component {
}
