// Stand-in for Razorpay's custom checkout: no payment can be made here.
package com.razorpay;

public class Razorpay {
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
