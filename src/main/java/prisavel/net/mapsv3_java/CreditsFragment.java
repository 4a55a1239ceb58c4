/*
 * Dialog fragment that shows a fixed credits list for the app's map, routing, icon and guide
 * sources in one TextView. It shows the host's action bar titled "Credits" only while it is
 * started.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class CreditsFragment extends DialogFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Reuses the privacy policy layout; onViewCreated then fills that layout's textView with the
     * credits text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.textView);
        // Built from the app's display name, then each source name with its link in parentheses,
        // separated by blank lines.
        String content = BuildConfig.APP_NAME_FIELD+" Credits \n\n\n" +
                "Open Street Maps ("+"https://www.openstreetmap.org/"+")\n\nOpen Street Maps Contributors\n\n" +
                "Graphhopper ("+"https://www.graphhopper.com/"+")\n\n" +
                "mapsforge ("+"https://github.com/mapsforge/mapsforge"+")\n\n" +
                "MAKI icons ("+"https://labs.mapbox.com/maki-icons/"+")\n\n" +
                "Google icons ("+"https://fonts.google.com/icons"+")\n\n" +
                "Google fonts ("+"https://fonts.google.com"+")\n\n" +
                "Wikivoyage guides ("+"https://www.wikivoyage.org/"+")\n\n" +
                "Wikivoyage English editors ("+"https://en.wikivoyage.org/wiki/Special:RecentChanges"+")\n\n"
                + "";
        textView.setText(content);
    }

    /**
     * Casts the host to AppCompatActivity, so this fragment needs such a host with a support
     * action bar. Otherwise the cast or the show call throws.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Credits");
    }

    /**
     * Hides the bar again, so it stays visible only between this fragment's onStart and onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
    }

}
