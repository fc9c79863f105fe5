package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-screen loading cover over the game screen. Script drives it through JSBridge, and only
 * dismissSplash closes it: Back and a touch outside do not.
 */
public class SplashDialog extends Dialog {
    private final LinearLayout mLayout;
    private final TextView mTipsView;
    private final TextView mPercentView;
    private String[] mTips = new String[0];
    private int mPercent = 0;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);

        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mTipsView = new TextView(context);
        mPercentView = new TextView(context);
        mLayout.addView(mTipsView);
        mLayout.addView(mPercentView);
        setContentView(mLayout);

        setBackgroundColor(Color.BLACK);
        setFontColor(Color.WHITE);
        setPercent(0);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    /**
     * With n tips, tip i shows while the percent is from i*100/n up to (i+1)*100/n; the last
     * one at 100.
     */
    public void setTips(String[] tips) {
        mTips = tips;
        setPercent(mPercent);
    }

    public void setPercent(int percent) {
        mPercent = percent;
        mPercentView.setText(percent + "%");
        if (mTips.length > 0) {
            mTipsView.setText(mTips[Math.min(percent * mTips.length / 100, mTips.length - 1)]);
        }
    }

    public void showTextInfo(boolean bShow) {
        int visibility = bShow ? View.VISIBLE : View.INVISIBLE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }
}
