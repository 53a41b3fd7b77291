/*
 * Screen for resetting a device password with an SMS code. The view model is created lazily
 * through ViewModelLazy against this activity's store and default factory, so it survives
 * configuration changes and each getViewModel call returns the same instance. onCreate builds
 * DevForgetPwdBinding, registers the reset-token request with its error handler, loads the saved
 * login and phone, reads the serial number from the sn extra, shows a masked phone hint, wires the
 * click listeners, and finally observes resultLiveData.
 */
package com.garveria.czi.dev.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;
import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.google.gson.Gson;
import com.lktop.R;

import app.nav.CallbackDispatcher;

import app.click.ClickDispatcher;
import app.click.ViewModelExtrasProvider;

import observer.LiveDataObserver;

import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import app.databinding.DevForgetPwdBinding;

import app.account2.ForgetPwdViewModel;
import app.account2.FetchResetTokenCoroutine;
import account.ForgetPwdResetTokenErrorHandler;

import app.dev.tasks.DevForgetPwdClickListener;

/**
 * 忘记设备密码
 */
public final class DeviceForgetPwdActivity extends AppCompatActivity {
    public final ViewModelLazy viewModelDelegate;
    public DevForgetPwdBinding binding;
    public boolean codeSent;
    public boolean confirmPwdShown;

    public DeviceForgetPwdActivity() {
        // The method references defer getViewModelStore and the default factory until the first
        // getValue, because the activity has no application attached while it is being
        // constructed.
        final Function0 objectProducer = this::getDefaultViewModelProviderFactory;
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ForgetPwdViewModel.class),
                this::getViewModelStore,
                objectProducer,
                new ViewModelExtrasProvider(this, 1)
        );
    }

    /**
     * Must only be called once the activity is attached, since the first call creates the view
     * model through the deferred store and factory.
     */
    public final ForgetPwdViewModel getViewModel() {
        return (ForgetPwdViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_device_forget_pwd, null, false);
        ImageView back = findRequiredView(root, R.id.dev_pwd_forget_back);
        EditText code = findRequiredView(root, R.id.dev_pwd_forget_code);
        findRequiredView(root, R.id.dev_pwd_forget_content1);
        findRequiredView(root, R.id.dev_pwd_forget_content2);
        findRequiredView(root, R.id.dev_pwd_forget_head);
        EditText pwd1 = findRequiredView(root, R.id.dev_pwd_forget_pwd1);
        ImageView pwd1Icon = findRequiredView(root, R.id.dev_pwd_forget_pwd1_icon);
        EditText pwd2 = findRequiredView(root, R.id.dev_pwd_forget_pwd2);
        ImageView pwd2Icon = findRequiredView(root, R.id.dev_pwd_forget_pwd2_icon);
        TextView sendCode = findRequiredView(root, R.id.dev_pwd_forget_send_code);
        TextView sn = findRequiredView(root, R.id.dev_pwd_forget_sn);
        Button sure = findRequiredView(root, R.id.dev_pwd_forget_sure);
        TextView tip = findRequiredView(root, R.id.dev_pwd_forget_tip);
        findRequiredView(root, R.id.dev_pwd_forget_title);
        findRequiredView(root, R.id.dev_pwd_forget_tv1);
        findRequiredView(root, R.id.dev_pwd_forget_tv2);
        findRequiredView(root, R.id.dev_pwd_forget_tv3);
        findRequiredView(root, R.id.dev_pwd_forget_tv4);
        View v1 = findRequiredView(root, R.id.dev_pwd_forget_v1);
        View v2 = findRequiredView(root, R.id.dev_pwd_forget_v2);
        // Only views kept by the binding are captured above; the others were looked up purely to
        // check they exist.
        DevForgetPwdBinding devForgetPwd = new DevForgetPwdBinding((ConstraintLayout) root, back, code,
                pwd1, pwd1Icon, pwd2, pwd2Icon, sendCode, sn, sure, tip, v1, v2);
        binding = devForgetPwd;
        setContentView(devForgetPwd.rootView);

        ForgetPwdViewModel viewModel = getViewModel();
        // The reset-token coroutine and its error handler are both built on this view model and
        // handed to requestHandle together.
        ViewModelExtKt.requestHandle(
                viewModel,
                new ForgetPwdResetTokenErrorHandler(viewModel, null),
                new FetchResetTokenCoroutine(viewModel, null)
        );

        // 全局SP取出用户信息
        String userTokenInfoJson = getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
                .getString("userTokenInfo", "");
        // The empty default means a missing entry yields an empty string, which skips the parse
        // and leaves userTokenInfo unset.
        Objects.requireNonNull(userTokenInfoJson);
        if (userTokenInfoJson.length() > 0) {
            getViewModel().userTokenInfo = new Gson().fromJson(userTokenInfoJson, UserTokenInfo.class);
        }
        // The code goes to the account's phone, saved at login.
        getViewModel().phone = getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).getString("account", "");

        // 页面数据读取，表现层绘制
        String stringExtra = getIntent().getStringExtra("sn");

        // The sn extra is required; opening this screen without it throws NullPointerException
        // here.
        Objects.requireNonNull(stringExtra);
        getViewModel().sn = stringExtra;
        devForgetPwd.sn.setText(stringExtra);

        String phone = getViewModel().phone;
        // Only an 11-character number is masked to its first three and last four characters, e.g.
        // 12345678901 shows as 123****8901; any other length shows only asterisks.
        if (phone.length()==11){
            String snNum = String.format("* 验证码将通过短信发送至%s",
                    phone.substring(0,3)+"****"+phone.substring(7,phone.length()));
            devForgetPwd.tip.setText(snNum);
        } else {
            devForgetPwd.tip.setText("* 验证码将通过短信发送至****");
        }

        // 用户交互事件绑定
        devForgetPwd.back.setOnClickListener(new ClickDispatcher(4, this));
        devForgetPwd.sendCode.setOnClickListener(new DevForgetPwdClickListener(this, devForgetPwd, 0));
        devForgetPwd.sure.setOnClickListener(new DevForgetPwdClickListener(devForgetPwd, this));
        // The two eye icons use modes 2 and 3, one per password field.
        devForgetPwd.pwd1Icon.setOnClickListener(new DevForgetPwdClickListener(this, devForgetPwd, 2));
        devForgetPwd.pwd2Icon.setOnClickListener(new DevForgetPwdClickListener(this, devForgetPwd, 3));

        ForgetPwdViewModel viewModel2 = getViewModel();
        // The dispatcher gets the binding field assigned above, so results update the same views
        // the listeners use.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this,2,binding);
        // With this activity as owner, results arrive only while it is at least started and the
        // observer is removed on destroy.
        viewModel2.resultLiveData.observe(this, new LiveDataObserver(2,callbackDispatcher));
    }

    // 在根视图中查找必需的子视图，缺失时抛出 NullPointerException
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // The cast is unchecked, so a view of the wrong class fails with ClassCastException at the
        // caller's assignment, not here.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }
}
