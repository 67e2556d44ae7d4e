// Stand-in for the game-center SDK's order.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String mOrder;
    private final String mAttach;
    private final int mAmount;
    private String mProductName;
    private String mProductDesc;
    private String mCallbackUrl;
    private boolean mUseCachedChannel;

    public PayInfo(String order, String attach, int amount) {
        mOrder = order;
        mAttach = attach;
        mAmount = amount;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setProductDesc(String productDesc) {
        mProductDesc = productDesc;
    }

    public void setCallbackUrl(String callbackUrl) {
        mCallbackUrl = callbackUrl;
    }

    public void setUseCachedChannel(boolean useCachedChannel) {
        mUseCachedChannel = useCachedChannel;
    }

    @Override
    public String toString() {
        return "order=" + mOrder + " attach=" + mAttach + " amount=" + mAmount + " name=" + mProductName
                + " desc=" + mProductDesc + " callback=" + mCallbackUrl + " cachedChannel=" + mUseCachedChannel;
    }
}
