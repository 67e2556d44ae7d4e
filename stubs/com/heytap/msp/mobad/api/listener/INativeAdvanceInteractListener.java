// Stand-in for the ad SDK's advance native ad interaction listener.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
    void onClick();

    void onError(int code, String message);

    void onShow();
}
