// Stand-in for the BiGo ads SDK: an ad's bid, its price in USD, and the win or loss notices sent on it.
package sg.bigo.ads.api;

public class AdBid {
    public final double price;
    public Double winPrice;
    public String winBidder;
    public Double lossPrice;
    public String lossBidder;
    public int lossReason;

    public AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Only records the values here; the SDK sends the win notice on to the network.
     */
    public void notifyWin(double secondPrice, String secondBidder) {
        winPrice = secondPrice;
        winBidder = secondBidder;
    }

    /**
     * Only records the values here; the SDK sends the loss notice on to the network.
     */
    public void notifyLoss(double firstPrice, String firstBidder, int reason) {
        lossPrice = firstPrice;
        lossBidder = firstBidder;
        lossReason = reason;
    }
}
