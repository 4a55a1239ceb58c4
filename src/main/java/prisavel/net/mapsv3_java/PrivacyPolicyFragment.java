/*
 * Dialog fragment that displays the app's fixed privacy statement in one TextView. It shows the
 * host's action bar titled "Privacy Policy" while it is started and hides it again on stop. The
 * text is assembled in onViewCreated and set directly, with nothing loaded from or written to
 * storage.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class PrivacyPolicyFragment extends DialogFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates the layout whose textView is filled later in onViewCreated; CreditsFragment
     * inflates this same layout.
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
        // The lookup runs after inflation, so the layout must contain a view with id textView. If
        // it does not, setText below throws a NullPointerException.
        TextView textView = view.findViewById(R.id.textView);
        // The heading starts with BuildConfig.APP_NAME_FIELD, so it follows the app's configured
        // display name. The rest is literal text, with section headings separated by blank lines.
        String content =BuildConfig.APP_NAME_FIELD+ " Data Usage Privacy Policy\n" +
                "Application Privacy Statement\n" +
                "\n" +
                "Summary : This app DOES NOT COLLECT ANY DATA. This is an offline app.\n" +
                "\n\n" +
                "This privacy statement (“Privacy Statement”) applies to the treatment of personally identifiable information submitted by, or otherwise obtained from, you in connection with the associated application (“Application”). The Application is provided by \"sample studio\" (and may be provided by \"sample studio\" on behalf of a \"sample studio\" licensor or partner (“Application Partner”). By using or otherwise accessing the Application, you acknowledge that you accept the practices and policies outlined in this Privacy Statement.\n" +
                "\n" +
                "WHAT PERSONAL INFORMATION DOES \"sample studio\" COLLECT?\n" +
                "\n" +
                "This application works as an offline app. This app does not send any data to a developer backend. All the location data collected from the app are only saved inside the app. Thus, \"sample studio\" does not collect any data from this application. Every data collected from user ( your location, your places search queries) are only saved inside the application. All these data will be deleted when you uninstall the application.\n" +
                "\n" +
                "APPLICATION PARTNER TREATMENT OF PERSONAL INFORMATION.\n" +
                "\n" +
                "\"sample studio\" will not provide personal information to the applicable Application Partner.\n" +
                "\n" +
                "WILL \"sample studio\" SHARE ANY OF THE PERSONAL INFORMATION IT RECEIVES?\n" +
                "\n" +
                "\"sample studio\" will not provide any personal information it receives.\n" +
                "\n" +
                "THIRD PARTY APPLICATIONS/WEBSITES.\n" +
                "\n" +
                "The Application will not permit you to link to other applications or websites.\n" +
                "\n" +
                "CHANGES TO THIS PRIVACY STATEMENT.\n" +
                "\n" +
                "\"sample studio\" may amend this Privacy Statement from time to time. Use of information we collect now is subject to the Privacy Statement in effect at the time such information is used. If we make changes in the way we use personal information, we will notify you by posting an announcement on our Site. Users are bound by any changes to the Privacy Statement when he or she uses or otherwise accesses the Application after such changes have been first posted.\n" +
                "\n" +
                "QUESTIONS OR CONCERNS.\n" +
                "\n" +
                "If you have any questions or concerns regarding privacy on our Website, please send us a detailed message at privacy@sample-studio.example. We will make every effort to resolve your concerns.\n\nEffective Date: May 10, 2019" +
                "";
        // Set once per view creation; recreating the view rebuilds the same string.
        textView.setText(content);
    }

    /**
     * Requires an AppCompatActivity host whose support action bar is present; otherwise the cast
     * or the show call throws. The title is set each time the fragment starts, overwriting
     * whatever title the host had.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Privacy Policy");
    }

    /**
     * Pairs with onStart, so the action bar is shown only while this dialog is started. Whatever
     * screen is shown afterwards finds the bar hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
    }

}
