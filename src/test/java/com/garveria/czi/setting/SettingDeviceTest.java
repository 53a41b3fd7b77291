/*
 * Drives the settings reached from Mp120Activity while a device is linked. setUp logs in, creates
 * the device, links its session through DeviceHomeRig, registers the command service's binder and
 * starts the activity with the serial. It then waits until the device's status has reached the
 * view model, which the pages depend on. The tests check that common settings reach the relay
 * device or prefs, that a newer firmware is offered and requested, that the device password resets
 * by SMS, that AI scenes edit and save, and that a text picked from the library fills the TTS
 * input.
 */
package com.garveria.czi.setting;

import static com.garveria.czi.setting.SettingTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.localmusic.upload.DeviceHomeRig;
import com.garveria.czi.dev.common.activity.DeviceForgetPwdActivity;
import com.garveria.czi.dev.main.Mp120Activity;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.garveria.czi.setting.fragment.AiConfigDetailFragment;
import notice.MessagePopup;

import standin.AccountRoutes;
import standin.DeviceRelay;
import standin.DeviceRoutes;
import standin.SettingRoutes;
import standin.StandIn;

/** The settings under Mp120Activity against the stand-in device: common settings, about the device (firmware, device
 *  password reset), AI configuration; the text library from the TTS page. */
@RunWith(RobolectricTestRunner.class)
public class SettingDeviceTest {
    static final String SN = "MP1200000019";
    private Mp120Activity a;
    private NavHostFragment host;
    private NavController nav;
    private DeviceRelay.Device device;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        SettingRoutes.reset();
        // The relay's devices are cleared so fields checked later start from what
        // DeviceRoutes.make sets.
        DeviceRelay.reset();
        Application app = RuntimeEnvironment.getApplication();
        String token = login(app, "13700000019");
        DeviceRoutes.make(SN, 0, 25);
        device = DeviceRelay.device(SN);
        // The device is linked before the activity starts, so it is online when the screen binds
        // and asks for its status.
        DeviceHomeRig.link(token, SN);
        V2CommandHandlerService service = Robolectric.setupService(V2CommandHandlerService.class);
        IBinder binder = service.onBind(new Intent(app, V2CommandHandlerService.class));
        // The activity's bindService then reaches this service instance instead of finding none.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, V2CommandHandlerService.class), binder);
        // The "sn" extra tells the activity which device to show.
        a = Robolectric.buildActivity(Mp120Activity.class, new Intent(app, Mp120Activity.class).putExtra("sn", SN)).setup().get();
        host = host(a, R.id.v2_dev_nav_controller);
        nav = host.getNavController();
        // topInfo is set once the first status reply arrives; opening settings earlier would find
        // no device data.
        waitFor("the device's status", () -> a.getViewModel().topInfo != null);
    }

    /**
     * Opens settings from the device screen; the visible about-device row confirms the device
     * context, unlike the hidden row in the account tests.
     */
    private void openSettings() {
        tap(a, R.id.v2_setting);
        waitForScreen(nav, R.id.settingHomeFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.settings_about_device).getVisibility());
    }

    @Test
    public void commonSettingsReachTheDeviceAndPrefs() {
        openSettings();
        tap(a, R.id.settings_common);
        waitForScreen(nav, R.id.settingCommonFragment);
        SwitchCompat mute = a.findViewById(R.id.mute_switch);
        // Flipping the switch from whatever state it shows sends 0x55, and the relay must then
        // hold 0xF0 as startupMute.
        mute.setChecked(!mute.isChecked());
        waitFor("0x55 F0", () -> device.startupMute == 0xF0);
        tap(a, R.id.lose_stop_layout);
        waitFor("0x54 F0", () -> device.lossAction == 0xF0);
        // After the stop choice only the stop icon shows; the next step checks the reverse after
        // continue.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lose_stop_icon).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lose_continue_icon).getVisibility());
        tap(a, R.id.lose_continue_layout);
        waitFor("0x54 F1", () -> device.lossAction == 0xF1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lose_continue_icon).getVisibility());
        tap(a, R.id.shot_process_layout);
        // These two rows change only prefs, with no device round trip, so the values are read at
        // once.
        tap(a, R.id.wav_layout);
        assertEquals("按住说话", a.getSharedPreferences("cziAppDev", 0).getString("realShotType", null));
        assertEquals("wav", a.getSharedPreferences("cziAppDev", 0).getString("uploadFileType", null));
    }

    @Test
    public void aboutTheDeviceFindsANewerFirmware() {
        // 1.0.8 matches the device's own version, shown as "V1.0.8". 1.0.10 must count as newer,
        // so versions are compared by number, not as text, where "1.0.10" would sort before
        // "1.0.8".
        SettingRoutes.publishFirmware("1.0.8", "fw_108.bin", "当前"); // the device's own, the upgrade's base
        SettingRoutes.publishFirmware("1.0.10", "fw_1010.bin", "新版");
        openSettings();
        tap(a, R.id.settings_about_device);
        waitForScreen(nav, R.id.settingDevFragment);
        assertEquals(SN, ((TextView) a.findViewById(R.id.sn_text)).getText().toString());
        assertEquals("V1.0.8", ((TextView) a.findViewById(R.id.software_version_text)).getText().toString());
        // One second of main looper time runs work the page has queued before the check is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(a, R.id.check_firmware_layout);
        waitFor("v1.0.10", () -> "v1.0.10".equals(((TextView) a.findViewById(R.id.version_text)).getText().toString()));
        waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.update_confirm).performClick();
        waitFor("the upgrade request", () -> SettingRoutes.upgrades().size() == 1);
        // The upgrade request the server records must carry this device's serial.
        assertEquals(SN, SettingRoutes.upgrades().get(0).get("sn").getAsString());
    }

    @Test
    public void devicePasswordResetFromTheAboutPage() {
        openSettings();
        tap(a, R.id.settings_about_device);
        waitForScreen(nav, R.id.settingDevFragment);
        tap(a, R.id.dev_pwd_reset_layout);
        // The reset screen is built from the intent the row started, so it gets the same extras.
        DeviceForgetPwdActivity reset = Robolectric.buildActivity(DeviceForgetPwdActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The masked number comes from the login mobile 13700000019, not from the serial.
        assertEquals("* 验证码将通过短信发送至137****0019", ((TextView) reset.findViewById(R.id.dev_pwd_forget_tip)).getText().toString());
        reset.findViewById(R.id.dev_pwd_forget_send_code).performClick();
        waitFor("the SMS", () -> DeviceRoutes.smsCode(SN) != null);
        assertEquals(false, reset.findViewById(R.id.dev_pwd_forget_send_code).isClickable()); // no second code at once
        ((EditText) reset.findViewById(R.id.dev_pwd_forget_code)).setText(DeviceRoutes.smsCode(SN));
        ((EditText) reset.findViewById(R.id.dev_pwd_forget_pwd1)).setText("654321");
        ((EditText) reset.findViewById(R.id.dev_pwd_forget_pwd2)).setText("654321");
        reset.findViewById(R.id.dev_pwd_forget_sure).performClick();
        // The new password is checked on the device record that DeviceRoutes holds.
        waitFor("the new password", () -> "654321".equals(DeviceRoutes.device(SN).password));
    }

    @Test
    public void aiCoversLoadAndASavedSelectionIsAcknowledged() {
        // Three scenes with only scene 0 selected; "other" is the scene whose name matches no
        // cover.
        device.aiConfigJson = "{\"current_model\":[0],\"model_tts\":[{\"content\":\"注意车辆\",\"model\":\"car\",\"model_cn\":\"车\",\"speed\":50,\"type\":0,\"voice\":1},"
                + "{\"content\":\"注意行人\",\"model\":\"person\",\"model_cn\":\"人\",\"speed\":50,\"type\":0,\"voice\":1},"
                + "{\"content\":\"请注意\",\"model\":\"other\",\"model_cn\":\"广播\",\"speed\":50,\"type\":0,\"voice\":1}]}";
        openSettings();
        tap(a, R.id.settings_ai);
        waitForScreen(nav, R.id.aiConfigFragment);
        RecyclerView covers = a.findViewById(R.id.ai_content);
        // One cover per scene must load before the detail page opens.
        waitFor("the covers", () -> covers.getAdapter() != null && covers.getAdapter().getItemCount() == 3);
        tap(a, R.id.ai_config);
        waitForScreen(nav, R.id.aiConfigDetailFragment);
        RecyclerView scenes = a.findViewById(R.id.ai_content_rec);
        waitFor("the scenes", () -> scenes.getChildCount() == 3);
        // The car's card reused for the third scene, whose name matches no cover, shows no cover.
        RecyclerView.ViewHolder car = scenes.findViewHolderForAdapterPosition(0);
        // Binding the car's holder to position 2 checks that a recycled card clears the old cover;
        // binding it back to 0 restores the card before the next clicks.
        scenes.getAdapter().onBindViewHolder(car, 2);
        assertEquals(null, ((android.widget.ImageView) car.itemView.findViewById(R.id.ai_cover)).getDrawable());
        scenes.getAdapter().onBindViewHolder(car, 0);
        // The second card, "person", opens the edit sheet whose text is replaced and saved.
        scenes.getChildAt(1).findViewById(R.id.ai_edit_icon).performClick();
        AiConfigDetailFragment detail = (AiConfigDetailFragment) current(host);
        detail.editSheet.binding.sheetEdit.setText("注意老人");
        detail.editSheet.binding.sheetSave.performClick();
        // Both must hold: the device's JSON has the new text and the toast confirms the save.
        waitFor("更新成功", () -> device.aiConfigJson.contains("注意老人") && "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        View card = scenes.getChildAt(1).findViewById(R.id.ai_container);
        long t = SystemClock.uptimeMillis();
        // A raw down and up pair at (1, 1) goes through the card's touch handling to select this
        // scene.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        tap(a, R.id.ai_save);
        // Either list counts, so the check holds whether saving replaces the selection with scene
        // 1 or adds it to scene 0.
        waitFor("the device's selection", () -> device.aiConfigJson.contains("\"current_model\":[1]") || device.aiConfigJson.contains("\"current_model\":[0,1]"));
        // The result popup is lazy; its message view must show the success text once the device
        // answers.
        waitFor("AI 场景配置成功", () -> "AI 场景配置成功".equals(((MessagePopup) detail.resultPopupLazy.getValue()).messageView.getText().toString()));
    }

    @Test
    public void aPickedTextLandsInTheTtsInput() {
        // One title holding one text, so the detail pager must hold exactly one page.
        SettingRoutes.addText("交通", "请减速慢行");
        tap(a, R.id.tts_text_lib);
        waitFor("the titles", () -> a.findViewById(R.id.text_lib_rv) != null && ((RecyclerView) a.findViewById(R.id.text_lib_rv)).getAdapter() != null);
        RecyclerView titles = a.findViewById(R.id.text_lib_rv);
        // Measuring at an exact 1080 by 1920 lets the list create its holders, so the holder at
        // position 0 exists to be read.
        titles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        titles.layout(0, 0, 1080, 1920); // its layout gives it no size here
        android.widget.ImageView cover = ((app.adapter.TextLibTitleHolder) titles.findViewHolderForAdapterPosition(0)).cover;
        // The cover image loads after binding, so it is awaited before the click.
        waitFor("the cover", () -> cover.getDrawable() != null);
        cover.performClick();
        waitForScreen(nav, R.id.textLibDetailFragment);
        waitFor("the texts", () -> ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.pager)).getAdapter() != null
                && ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.pager)).getAdapter().getItemCount() == 1);
        // Using the text returns to the device home and puts it into the TTS input.
        tap(a, R.id.text_lib_use);
        waitForScreen(nav, R.id.devHomeFragment);
        waitFor("the TTS input", () -> a.findViewById(R.id.v2_tts_edt) != null
                && "请减速慢行".equals(((EditText) a.findViewById(R.id.v2_tts_edt)).getText().toString()));
    }
}
