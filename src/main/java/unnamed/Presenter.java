/*
 * Base presenter holding the view it reports to; attachView sets it.
 */
package unnamed;

public abstract class Presenter<V extends GameViewBase> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
