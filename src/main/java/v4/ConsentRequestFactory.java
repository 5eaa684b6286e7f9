package v4;

import android.app.Application;

import com.google.android.ump.ConsentRequestParameters;

/**
 * Builds the parameters of the consent information update the launch and main screens request.
 */
public final class ConsentRequestFactory {
    private ConsentRequestFactory() {
    }

    public static ConsentRequestParameters create(Application application) {
        return new ConsentRequestParameters.Builder().build();
    }
}
