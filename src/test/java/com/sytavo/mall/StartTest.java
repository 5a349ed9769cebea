/*
 * Walks the app's start through the launcher entry in three cases. On a first start the four
 * permissions are granted, the agreement popup is accepted, the guide is paged through and the
 * main screen is reached. On a second start both preference flags are already saved, so the popup
 * and guide are skipped. When permissions are refused the start ends in a toast. Each test uses
 * the inherited launch, idle, idleFor and next helpers, and reads the outcome from
 * SystemPreferences flags, the latest popup and Robolectric's shadows.
 */
package com.sytavo.mall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;

import com.sytavo.mall.activity.GuideActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.WelcomeActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program starts as its users start it: launcher, agreement, guide, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    /**
     * The four permissions the first two tests grant up front; the third test reuses the array as
     * the refused set, so its length sizes the denial results.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Starts WelcomeActivity with the package manager's launch intent, so the screen gets the
     * intent the home screen would send.
     */
    private WelcomeActivity launchFromLauncher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(WelcomeActivity.class, launcher);
    }

    @Test
    public void firstStartShowsAgreementThenGuideThenMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = launchFromLauncher();
        idle();
        // No flag is saved yet, so the agreement popup must be showing after the first idle.
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains("服务协议和隐私政策"));

        popup.getContentView().findViewById(R.id.tvSubmit).performClick();
        assertTrue(SystemPreferences.getBoolean(MyConfig.KEY_AGREE_XIEYI, false));
        // Idling three seconds lets the welcome screen start its next screen before next looks for
        // it.
        idleFor(3000);

        GuideActivity guide = next(welcome, GuideActivity.class);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        // Jumps to the last guide page, where the start button is tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        guide.findViewById(R.id.tvStart).performClick();
        next(guide, MainActivity.class);
        // The first-start flag must now be saved as false; the default of true makes an unsaved
        // flag fail this check.
        assertFalse(SystemPreferences.getBoolean(MyConfig.KEY_IS_FIRST, true));
    }

    @Test
    public void secondStartSkipsAgreementAndGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Saving both flags as a previous start would leaves no agreement popup and no guide.
        SystemPreferences.save(MyConfig.KEY_AGREE_XIEYI, true);
        SystemPreferences.save(MyConfig.KEY_IS_FIRST, false);
        WelcomeActivity welcome = launchFromLauncher();
        idle();
        assertNull(latestPopup());
        idleFor(3000);
        next(welcome, MainActivity.class);
    }

    @Test
    public void declinedPermissionsCloseWithToast() {
        WelcomeActivity welcome = launchFromLauncher();
        idle();
        int[] denied = new int[PERMISSIONS.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Feeds a denial for every permission back under the request code the screen itself used,
        // as Robolectric recorded it.
        welcome.onRequestPermissionsResult(shadowOf(welcome).getLastRequestedPermission().requestCode,
                PERMISSIONS, denied);
        assertEquals("授权失败，请重新授权！", ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.isFinishing());
    }
}
