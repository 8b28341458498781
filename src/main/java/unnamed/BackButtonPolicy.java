/*
 * Reads whether the title bar should offer a back button from the loaded AppConfig.
 */
package unnamed;

import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;

public class BackButtonPolicy {

    // 设置里的 backEnabled 决定标题栏是否有返回按钮
    public static boolean isBackEnabled() {
        return AppConfig.getInstance().backEnabled;
    }
}
