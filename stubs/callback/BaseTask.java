// Stand-in for the loaded-ad handle of the maker's ad/promotion library (not in the repo). No ad
// is ever loaded here, so no handle is ever created.
package callback;

/** Handle of a loaded ad: getResult is the ad, execute releases it. */
public abstract class BaseTask {
    public abstract Object getResult();

    public abstract void execute();
}
