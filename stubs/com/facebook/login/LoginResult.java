// Stand-in for the Facebook SDK's LoginResult: never produced here, since no login succeeds.
package com.facebook.login;

public final class LoginResult {
    private LoginResult() {
    }
}
