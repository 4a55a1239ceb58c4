/*
 * Robolectric tests that start MainActivity and drive it through three cases: a failed map copy, a
 * search once the bundled map has loaded, and the two info dialogs with the action bar. Wait idles
 * the paused main looper so that load results and query results reach the views.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import prisavel.net.mapsv3_java.ui.home.HomeViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so onCreate has
     * already begun the map load when this returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsUnderMapsApplicationWithBarHiddenShowingTheModelsText() throws Exception {
        // A file where the map folder should be makes the copy fail, so the model's text stays.
        File mapFolder = new File(RuntimeEnvironment.getApplication().getFilesDir(), AssetCopyingTask.MAP_FOLDER);
        mapFolder.createNewFile();
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof MapsApplication);
        assertFalse(activity.getSupportActionBar().isShowing());
        HomeViewModel model = new ViewModelProvider(activity).get(HomeViewModel.class);
        TextView textHome = activity.findViewById(R.id.text_home);
        // Whether the load succeeds or fails, it ends on a text other than "Loading map...", so
        // the test waits for that change.
        Wait.until(() -> !"Loading map...".contentEquals(textHome.getText()));
        assertTrue(textHome.getText().toString().contains(mapFolder.getPath()));
        // The view matches the model's text exactly, so the loaded observer never wrote "Map
        // loaded" over it.
        assertEquals(model.getText().getValue(), textHome.getText().toString());
        assertFalse(activity.findViewById(R.id.search_button).isEnabled());
    }

    @Test
    public void searchesTheBundledPlacesOnceTheMapIsLoaded() throws Exception {
        MainActivity activity = start();
        Button search = activity.findViewById(R.id.search_button);
        // Searching is enabled only once the map has loaded, so this waits for the load to finish.
        Wait.until(search::isEnabled);
        assertEquals("Map loaded", ((TextView) activity.findViewById(R.id.text_home)).getText().toString());

        ((EditText) activity.findViewById(R.id.search_text)).setText("hotel");
        // The spinner still holds TOURISM, so "hotel" is matched against amenity or tourism across
        // MAP_AREA.
        search.performClick();
        TextView results = activity.findViewById(R.id.search_results);
        Wait.until(() -> results.length() > 0);
        // Exactly one bundled place matches, and its line ends in the newline that MainActivity
        // appends.
        assertEquals("Hôtel des Mille Collines\n", results.getText().toString());
    }

    @Test
    public void infoScreensShowTheirTextWithTheBarTitledOnlyWhileOpen() {
        MainActivity activity = start();
        // Each row holds the button's id, the tag the dialog is shown under, the text that follows
        // the app name at the start of its text view, and the action bar title while the dialog is
        // open.
        Object[][] screens = {
                {R.id.privacy_policy_button, "privacy_policy", " Data Usage Privacy Policy", "Privacy Policy"},
                {R.id.credits_button, "credits", " Credits", "Credits"}};
        ActionBar bar = activity.getSupportActionBar();
        for (Object[] screen : screens) {
            activity.findViewById((Integer) screen[0]).performClick();
            // Showing the dialog commits a transaction that runs on the paused main looper, so the
            // looper is idled before the lookup; the same holds after the dismiss.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag((String) screen[1]);
            String text = ((TextView) fragment.requireView().findViewById(R.id.textView)).getText().toString();
            assertTrue(text, text.startsWith(BuildConfig.APP_NAME_FIELD + screen[2]));
            assertTrue(bar.isShowing());
            assertEquals(screen[3], bar.getTitle());

            fragment.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(bar.isShowing());
        }
    }
}
