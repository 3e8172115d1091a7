/* Stand-in for the anjlab in-app billing library's purchase record (billing service, not rebuilt). */
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String responseData;

    public PurchaseInfo(String responseData) {
        this.responseData = responseData;
    }
}
