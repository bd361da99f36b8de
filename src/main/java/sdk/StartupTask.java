package sdk;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Runs once in the background after SdkInitializer has started the SDKs.
 */
public class StartupTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... params) {
        Log.i("StartupTask", "SDK start-up finished");
        return null;
    }
}
