package sdk;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Launcher activity: starts the SDKs and shows the privacy consent dialog.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.getInstance(getApplicationContext());
        if (savedInstanceState == null)
            new PrivacyPolicyDialog(this).show(getSupportFragmentManager(), "privacy_policy");
    }
}
