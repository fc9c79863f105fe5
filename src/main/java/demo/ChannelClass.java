/*
 * Holds channel-level flags and the exit flow through the vivo union SDK.
 */
package demo;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class ChannelClass {

    /**
     * Read from MainActivity at class load; MainActivity.onCreate assigns it again right after
     * creating this class.
     */
    public static Activity mMainActivity = MainActivity.mMainActivity;

    public AdvClass advClass = new AdvClass();

    /**
     * Read and written through JSBridge; audit starts on and harvest starts off.
     */
    public static boolean isAudit = true;

    public static boolean isHarvest = false;

    public static int fcmStatus;

    public void doLogin(){

    }

    private static void showDialog(){

    }


    public void exitGame() {

        // Confirming in the SDK exit dialog finishes the Activity; cancelling leaves the game
        // running.
        VivoUnionSDK.exit(mMainActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                mMainActivity.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    public void sendRoleInfo() {

    }

    public void doPay() {

    }

    public static void checkAntiAddiction(boolean isOpen){

    }

    public static void jumpLeisureSubject(){

    }

    public void doGetTokenAndSsoid() {

    }

    public void doGetUserInfoByCpClient(String authToken,String ssoid) {

    }


    public void getVerifiedInfo(){

    }
}
