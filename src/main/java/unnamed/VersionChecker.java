/*
 * Runs act=version through Portal, keeps the parsed VersionInfo, and reports success or failure to
 * the callback with method code 0.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zx.shantoumeirongmeifapingtai2016122500001.base.core.Portal;
import com.zx.shantoumeirongmeifapingtai2016122500001.entity.VersionInfo;

/**
 * 向门户查询最新版本，结果以 method 0 回调。
 */
public class VersionChecker {

    private final ActionCallback callback;

    private VersionInfo versionInfo;

    public VersionChecker(ActionCallback callback) {
        this.callback = callback;
    }

    public void check() {
        Portal.get("version", "", new Portal.Callback() {
            @Override
            public void onAnswer(JsonObject answer) {
                try {
                    // Gson returns null for a null answer, which covers both a network failure and
                    // a portal that cannot be reached.
                    versionInfo = new Gson().fromJson(answer, VersionInfo.class);
                } catch (JsonParseException e) {
                    versionInfo = null;
                }
                if (versionInfo == null) {
                    callback.onActionFailure("检查更新失败，请检查网络", 0);
                } else {
                    callback.onActionSuccess(0);
                }
            }
        });
    }

    /**
     * Returns null until a check has succeeded, and null again after a failed one.
     */
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
