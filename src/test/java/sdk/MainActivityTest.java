/*
 * Robolectric tests that build MainActivity and check the consent dialog it shows: its texts, its
 * window size, that it survives recreation, and what each of its three clickable views does to the
 * dialog, the stored consent and the process.
 */
package sdk;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Process;
import android.view.WindowManager;
import android.widget.TextView;

import com.yanxing.wybplapp.nearme.gamecenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Dialog under test, taken from the latest one shown; the restore test replaces it with the
     * recreated activity's dialog.
     */
    private Dialog dialog;

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        dialog = ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper, so dismissals and follow-up dialogs
        // finish before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the same preferences file that ConsentStore writes; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences consent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConsentStore.PREFS_NAME, 0);
    }

    @Test
    public void startShowsConsentDialog() {
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", text(R.id.tv_privacy_policy_dialog_title));
        assertTrue(text(R.id.tv_privacy_policy_dialog_content).startsWith("我们会遵循隐私政策"));
        assertEquals("同意并使用", text(R.id.tv_privacy_policy_dialog_agree));
        assertEquals("不同意", text(R.id.tv_privacy_policy_dialog_detail));
        assertTrue(dialog.findViewById(R.id.go_detail).isShown());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width less 96 pixels, and height keeps a 285:380 ratio; a 480-pixel
        // screen gives 384 wide by 384 * 380 / 285 = 512 high, with the integer division done
        // after the multiply.
        assertEquals(dialog.getContext().getResources().getDisplayMetrics().widthPixels - 96, params.width);
        assertEquals(params.width * 380 / 285, params.height);
    }

    @Test
    public void restoreKeepsOneConsentDialog() {
        // Recreation passes a saved state, so onCreate shows no new dialog and only the restored
        // fragment remains.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        dialog = ShadowDialog.getLatestDialog();
        // Reuses the agree checks on the restored dialog.
        agreeSavesConsentAndCloses();
    }

    @Test
    public void agreeSavesConsentAndCloses() {
        click(R.id.tv_privacy_policy_dialog_agree);
        assertTrue(consent().getBoolean(ConsentStore.KEY_AGREED, false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disagreeClosesAndEndsProcessWithoutConsent() {
        click(R.id.tv_privacy_policy_dialog_detail);
        assertFalse(dialog.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The key must be absent, not merely false.
        assertFalse(consent().contains(ConsentStore.KEY_AGREED));
    }

    @Test
    public void detailOpensNewDialogEachTapAndKeepsConsentOpen() {
        click(R.id.go_detail);
        Dialog first = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.go_detail);
        Dialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Each tap builds a separate detail dialog, and the consent dialog stays open beneath
        // both.
        assertNotSame(first, second);
        assertTrue(first.isShowing() && second.isShowing() && dialog.isShowing());
    }
}
