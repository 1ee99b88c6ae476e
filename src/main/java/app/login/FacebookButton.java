package app.login;

import app.ui.ActionButton;
import app.data.GameSettings;
import app.config.Config;

/**
 * Starts the Facebook login flow, or shows a toast when the feature is disabled.
 */
final class FacebookButton extends ActionButton {

    final LoginScreen screen;
    final LoginMenu menu;

    FacebookButton(LoginMenu menu, String regionName, LoginScreen screen) {
        super(regionName);
        this.menu = menu;
        this.screen = screen;
    }

    @Override
    public void onClick() {
        if(Config.facebookEnabled) {
            GameSettings.facebookFlow = true;
            // state and facebookFlow are set before the sign-in starts, so they are in place when
            // it answers.
            menu.screen.state = 2;
            menu.screen.game.loadingDialog().showDialog();
            menu.screen.game.session.phone.loginFacebook();
            menu.screen.transitioning = true;
        }else{
            // The disabled path only shows the toast. No state changes.
            menu.screen.game.toasts().show("Chức năng này đang tạm khóa !");
        }
    }
}
