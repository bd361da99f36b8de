/*
 * Shows a consent dialog for the user agreement and privacy policy, sized from the screen width,
 * with three buttons wired in onStart. Agreeing saves consent through ConsentStore and closes the
 * dialog. Disagreeing closes it and ends the app's process. The detail button opens a
 * PolicyDetailDialog. The constructor sets activity and context, and onCreate sets them again from
 * the hosting activity. The views are looked up in onCreateView, before onStart fills them.
 */
package sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yanxing.wybplapp.nearme.gamecenter.R;

public class PrivacyPolicyDialog extends DialogFragment {
    /**
     * Application context, used to look up the window service and to save consent.
     */
    public Context context;

    private TextView titleView;
    private TextView contentView;
    private Button agreeButton;
    private Button disagreeButton;
    private Button detailButton;

    /**
     * Reads the default display's width in pixels through the WindowManager. It needs context to
     * be set already, so it can run only after the constructor or onCreate.
     */
    private int getScreenWidth() {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public Activity activity;
    /**
     * Used when the fragment system recreates the dialog. The fields stay null here until onCreate
     * fills them.
     */
    public PrivacyPolicyDialog()
    {
    }

    public PrivacyPolicyDialog(Activity activity)
    {
        super();
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog is made with no arguments.
        activity = getActivity();
        // getActivity is non-null during onCreate because the fragment is attached, so this also
        // replaces whatever the constructor stored.
        context = activity.getApplicationContext();
        // A theme of 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  // 设置不带标题
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.layout_privacy_policy_dialog, container, false);
        // 初始化控件
        titleView = view.findViewById(R.id.tv_privacy_policy_dialog_title);
        contentView = view.findViewById(R.id.tv_privacy_policy_dialog_content);
        agreeButton = view.findViewById(R.id.tv_privacy_policy_dialog_agree);
        // The view with the _detail id gets the disagree handler in onStart, and go_detail gets
        // the detail handler.
        disagreeButton = view.findViewById(R.id.tv_privacy_policy_dialog_detail);
        detailButton = view.findViewById(R.id.go_detail);
        return view;
    }

    @Override
    public void onStart() {
        // 设置dialog的宽度
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The dialog is 96 pixels narrower than the screen.
        params.width = getScreenWidth() - 96;
        // 设置dialog的高度
        params.height = params.width * 380 / 285;
        // The attributes are written before super.onStart, which shows the dialog, so it appears
        // at this size.
        getDialog().getWindow().setAttributes(params);

        super.onStart();
        // The texts and listeners are set again on every onStart, and each new listener replaces
        // the previous one.
        titleView.setText("用户协议与隐私政策");
        contentView.setText("我们会遵循隐私政策收集,使用信息,但不会超过隐私条款内的条例越权强制收集其他信息。\n" +
                "\n" +
                "GPS,摄像头,麦克风,相册权限均不会默认开启,只有经过明示授权才会在为实现功能或服务时使用,不会在功能或服务不需要时而通过您授权的权限搜集信息。\n" +
                "生效日期：2021年10月14日");
        agreeButton.setText("同意并使用");
        disagreeButton.setText("不同意");
        agreeButton.setOnClickListener(new AgreeClickListener());
        disagreeButton.setOnClickListener(new DisagreeClickListener());
        detailButton.setOnClickListener(new DetailClickListener());
    }

    class DetailClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each click builds a new detail dialog over this one, which stays open.
            new PolicyDetailDialog(activity).showDetail();
        }
    }
    class DisagreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
            // Ends the process right after dismiss without saving consent.
            Process.killProcess(Process.myPid());
        }
    }
    class AgreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Consent is stored before dismiss, while context is still set.
            ConsentStore.saveConsent(context);
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All view setup happens in onCreateView and onStart.
        super.onViewCreated(view, savedInstanceState);


    }
}
