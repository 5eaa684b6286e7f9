package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's private preference file: values survive, and a missing key or context falls back. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void storesValuesInThePackagePreferenceFile() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(PreferenceStore.writeInt(context, "count", 7));
        assertEquals(7, context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getInt("count", 0));
        assertEquals(7, PreferenceStore.readInt(context, "count"));
        // A missing boolean reads as true, a null context as false.
        assertTrue(PreferenceStore.readBoolean(context, "never_written"));
        assertFalse(PreferenceStore.readBoolean(null, "never_written"));
    }
}
