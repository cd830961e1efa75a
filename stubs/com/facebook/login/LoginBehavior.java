// Stand-in for the Facebook SDK's LoginBehavior: how the login dialog is shown.
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}
