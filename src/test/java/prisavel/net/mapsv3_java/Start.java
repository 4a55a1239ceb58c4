/*
 * A runnable demo written as a test: it makes no assertions and fails only if the wait times out
 * or startup throws.
 */
package prisavel.net.mapsv3_java;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): launches MainActivity through MapsApplication under Robolectric,
 * lets the map load and prints what the home screen shows. Run alone: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView textHome = activity.findViewById(R.id.text_home);
        Wait.until(() -> !"Loading map...".contentEquals(textHome.getText()));
        System.out.println("Home screen of " + BuildConfig.APP_NAME_FIELD + ":");
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth-first, visiting children in index order. Button and EditText are
     * TextViews, so they are tested first, or they would print as plain text. Spinner is a
     * ViewGroup, so it is tested before ViewGroup to keep its item views from being walked. Any
     * other view prints nothing.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            // A disabled button, such as the search button before the map has loaded, gets the
            // word "disabled" after it.
            System.out.println("  ( " + ((Button) view).getText() + " )" + (view.isEnabled() ? "" : " disabled"));
        } else if (view instanceof EditText) {
            System.out.println("  [ " + ((EditText) view).getHint() + " ]");
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof Spinner) {
            System.out.println("  < " + ((Spinner) view).getSelectedItem() + " >");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
