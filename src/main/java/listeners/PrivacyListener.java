package listeners;

import app.dialog.PrivacyDialog;
import com.torneza.hziq.ui.activity.SplashActivity;

public class PrivacyListener implements PrivacyDialog.PolicyListener {
    public final SplashActivity activity;

    public PrivacyListener(SplashActivity activity) {
        this.activity = activity;
    }
}
