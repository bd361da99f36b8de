/*
 * Robolectric test that resets the SdkInitializer singleton and creates it again. It then waits
 * for the background start-up task and checks the SDK init logs and the analytics init status. It
 * also checks that a second call returns the same instance.
 */
package sdk;

import static org.junit.Assert.*;

import android.os.AsyncTask;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdk.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void firstCallInitsSdksAndLaterCallsShareIt() throws Exception {
        // Clears the static field through reflection, so the first-call path runs even if an
        // earlier test already created the instance.
        Field instance = SdkInitializer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        SdkInitializer first = SdkInitializer.getInstance(RuntimeEnvironment.getApplication());
        // StartupTask is done once AsyncTask's serial executor gets here.
        CountDownLatch startupDone = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(startupDone::countDown);
        // The ten-second bound makes a stuck queue fail the test instead of hanging it.
        assertTrue(startupDone.await(10, TimeUnit.SECONDS));

        // The game-center log line must carry AppConfig.appKey after its appSecret label.
        assertTrue(logged("GameCenterSDK", "appSecret=" + AppConfig.appKey));
        assertTrue(logged("MobAdManager", "appId=" + AppConfig.appId + " debug=true"));
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(logged("StartupTask", "finished"));
        assertSame(first, SdkInitializer.getInstance(RuntimeEnvironment.getApplication()));
    }
}
