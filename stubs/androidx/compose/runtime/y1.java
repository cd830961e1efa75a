// Stand-in for the Paytm payment SDK's PaytmOrder, under the library name the app calls it by:
// the order handed to the transaction manager.
package androidx.compose.runtime;

public class y1 {
    public final String orderId;
    public final String mid;
    public final String txnToken;
    public final String amount;
    public final String callbackUrl;

    public y1(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
