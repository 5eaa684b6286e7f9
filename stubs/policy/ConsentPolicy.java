// Stand-in for the consent policy check of the maker's ad/promotion library (not in the repo).
// No app is exempt, so the consent step always goes on to the (stand-in) consent SDK, which
// answers "not required".
package policy;

import android.app.Application;

/** Says whether an app skips the consent step. */
public final class ConsentPolicy {
    private ConsentPolicy() {
    }

    public static boolean isExempt(Application application) {
        return false;
    }
}
