// Stand-in for a PayU UI widget helper under its shortened name; the app only holds one.
package com.payu.payuui.Widget;

public class a {
}
