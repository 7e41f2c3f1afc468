package t2;

/**
 * Stand-in for Play Core's in-app update component (what AppUpdateManagerFactory.create builds)
 * under its shrunk name: i provides the one update manager, made from the module's context.
 */
public final class d_2 {
    /** The provider of the update manager. */
    public final Provider i;

    public d_2(I1.b_2 module) {
        this.i = new Provider(new e_2(module.a));
    }

    /** Provides the component's single update manager. */
    public static final class Provider {
        private final e_2 manager;

        Provider(e_2 manager) {
            this.manager = manager;
        }

        /** get */
        public final Object c() {
            return manager;
        }
    }
}
