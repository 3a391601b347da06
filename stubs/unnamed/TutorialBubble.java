package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the tutorial bubble library: a dimmed overlay with a title and message box, which
 * TutorialSequence shows. The ring the library draws around the target view is not drawn.
 */
public class TutorialBubble {
    private final View view;

    private TutorialBubble(TutorialBubbleBuilder builder) {
        view = builder.activity.getLayoutInflater().inflate(R.layout.bubble, null);
        ((TextView) view.findViewById(R.id.title)).setText(builder.title);
        ((TextView) view.findViewById(R.id.message)).setText(builder.message);
    }

    public View getView() {
        return view;
    }

    public static class TutorialBubbleBuilder {
        private final Activity activity;
        private String title;
        private String message;

        public TutorialBubbleBuilder(Activity activity) {
            this.activity = activity;
        }

        public TutorialBubbleBuilder setTarget(View target) {
            return this;
        }

        public TutorialBubbleBuilder setRadius(float radius) {
            return this;
        }

        public TutorialBubbleBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TutorialBubbleBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TutorialBubble build() {
            return new TutorialBubble(this);
        }
    }
}
