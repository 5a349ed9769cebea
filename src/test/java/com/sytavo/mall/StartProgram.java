package com.sytavo.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.sytavo.mall.activity.GuideActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric, the app's host here, launches the manifest's launcher
 * entry against the stand-in server as a user's first start does (permissions granted, the
 * agreement accepted, the guide passed), and prints what the main screen shows.
 * Run with: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram extends AppTest {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = launch(WelcomeActivity.class, launcher);
        idle();
        show("WelcomeActivity", top);
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        idleFor(3000);
        top = next(top, GuideActivity.class);
        show("GuideActivity", top);
        top.findViewById(R.id.tvStart).performClick();
        final MainActivity main = next(top, MainActivity.class);
        idleUntil(() -> texts(main.getWindow().getDecorView()).size() > 30);
        show("MainActivity", main);
    }

    private static void show(String name, Activity activity) {
        System.out.println("== " + name + ": " + texts(activity.getWindow().getDecorView()));
        PopupWindow popup = latestPopup();
        if (popup != null && popup.isShowing()) {
            System.out.println("   popup: " + texts(popup.getContentView()));
        }
    }
}
