// Stand-in for the game-center SDK's role report.
package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

public class ReportUserGameInfoParam {
    private final String mText;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId,
            String realmName, String chapter, Map<String, Number> extra) {
        mText = "role " + roleId + "/" + roleName + " level " + roleLevel + " realm " + realmId + "/"
                + realmName + " chapter " + chapter + " extra " + extra;
    }

    @Override
    public String toString() {
        return mText;
    }
}
