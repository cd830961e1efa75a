// Stand-in for PayU CustomBrowser's Bank, the fragment that hosts a bank's payment page. No
// payment page opens here, so its click and key handlers (internal names as called) do nothing.
package com.payu.custombrowser;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public class Bank extends Fragment {
    public static void T(Bank bank, View view) {
    }

    public static void X(Bank bank, View view) {
    }

    public static void U(Bank bank, View view) {
    }

    public static boolean w(Bank bank, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return false;
    }
}
