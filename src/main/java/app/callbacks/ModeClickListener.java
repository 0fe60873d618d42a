/*
 * Click handler for two screens, chosen by the action code given at construction: code 0 opens the
 * merge screen from the options screen, and any other code moves the splash screen onward. The
 * target is cast to the activity type that matches the code, so pairing a code with the wrong
 * activity throws ClassCastException on click. On the splash path the main screen opens only once
 * storage write access is granted; otherwise the permission request starts and the click ends
 * there.
 */
package app.callbacks;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.bigbutton.keyboard.largekeys.typing.ads.OpenApp;
import com.obmeren.camscan.pdf.document.activities.MainActivity;
import com.obmeren.camscan.pdf.document.activities.MergeActivity;
import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;
import com.obmeren.camscan.pdf.document.activities.SplashActivity;

import base.BaseActivity;

import common.NavigationHelper;

import androidx.core.content.ContextCompat;

import utils.Constants;

public final class ModeClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0:
                MoreOptionsActivity moreOptionsActivity = (MoreOptionsActivity) target;
                int defaultFlag = MoreOptionsActivity.DEFAULT_FLAG;
                moreOptionsActivity.startActivity(new Intent(moreOptionsActivity,MergeActivity.class));
                NavigationHelper.afterStartActivity(moreOptionsActivity);
                break;
            default:
                Activity activity = (SplashActivity) target;
                boolean exitRequested = SplashActivity.exitRequested;
                // Both static flags are set before the permission check, so they hold on the
                // request path and on the navigation path alike.
                SplashActivity.permissionPending = true;
                OpenApp.skipAppOpenAd=true;

                // Ask for storage access first; only continue to the main screen once it is granted
                boolean granted = ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if(!granted){
                    // The answer arrives in the activity's permission result callback under
                    // request code 200; this listener does nothing more with it.
                    ActivityCompat.requestPermissions(activity, Constants.PERMISSIONS, 200);
                    return;
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // The splash activity is finished after the main screen starts, so back does
                    // not return to it.
                    activity.finish();
                    NavigationHelper.afterFinish(activity);
                    return;
                }
        }
    }

    public ModeClickListener(BaseActivity target, int action) {
        this.action=action;
        this.target=target;
    }
}
