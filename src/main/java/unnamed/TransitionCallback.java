/*
 * Abstract base for shared-element transition hooks, with empty methods that a subclass overrides
 * only as needed.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Map;

abstract public class TransitionCallback {

    private static int bufferSize = 1024 * 1024;

    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
    }

    public void onSharedElementStart(List<String> sharedElementNames,
                                     List<View> sharedElements,
                                     List<View> sharedElementSnapshots) {
    }

    public void onSharedElementEnd(List<String> sharedElementNames,
                                   List<View> sharedElements,
                                   List<View> sharedElementSnapshots) {
    }
}
