// Stand-in for the promotion-dialog callback of the maker's ad/promotion library (not in the repo).
package callbacks;

/** Told about the app promotion dialog the ad library shows. */
public interface PromoteDialogCallback {
}
