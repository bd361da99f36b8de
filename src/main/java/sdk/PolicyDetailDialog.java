package sdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows the details of the privacy policy over the activity, with a button that closes them.
 */
public class PolicyDetailDialog {
    private Activity activity;

    public PolicyDetailDialog(Activity activity)
    {
        this.activity = activity;
    }

    public void showDetail() {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策详情")
                .setMessage("我们仅收集设备型号,系统版本等提供游戏服务所需的信息。\n" +
                        "游戏中心SDK用于登录,广告SDK用于展示广告,友盟SDK用于统计使用情况。\n" +
                        "敏感权限只有经过明示授权才会使用。\n" +
                        "生效日期：2021年10月14日")
                .setPositiveButton("关闭", null)
                .show();
    }
}
