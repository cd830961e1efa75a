// Stand-in for the Facebook SDK's LoginManager: there is no Facebook session to end.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
    }
}
