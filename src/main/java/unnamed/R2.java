package unnamed;

/**
 * Constant view ids for the binding annotations of library code.
 */
public final class R2 {
    public static final class id {
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int toolbar_subtitle = R.id.toolbar_subtitle;
    }
}
