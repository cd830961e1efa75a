// Stand-in for PayU's CustomBrowserConfig: only the post data of a payment; no gateway here.
package com.payu.custombrowser.bean;

public class CustomBrowserConfig {
    public String payuPostData;
}
