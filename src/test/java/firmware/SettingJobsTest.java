package firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import api.ReportApi;
import app.network.ServerAddress;
import com.garveria.czi.common.entity.LatestFirmwareUpdateInfo;
import com.garveria.czi.common.entity.ReportBodyEntity;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.AccountRoutes;
import standin.SettingRoutes;
import standin.StandIn;

/** The settings' server jobs against the stand-in: feedback with images, the app update check, the firmware release. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private FirmwareViewModel vm;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        SettingRoutes.reset();
        vm = new FirmwareViewModel(RuntimeEnvironment.getApplication());
    }

    private static Object await(LiveData<?> live) throws Exception {
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    @Test
    public void feedbackWithTwoImagesArrivesWhole() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File a = new File(dir, "a.jpg"), b = new File(dir, "b.jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5, 6, 7});
        ReportApi api = new Retrofit.Builder().baseUrl(ServerAddress.of("https://api.vendor.example/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ReportApi.class);
        ReportBodyEntity body = new ReportBodyEntity(new ReportBodyEntity.ReportVO("13600000001", "警灯不亮"), null);
        ViewModelExtKt.requestHandle(vm, new ReportCoroutine(vm, null),
                new ReportUploadCoroutine(Arrays.asList(a, b), body, new ArrayList<>(), api, vm, null));

        assertEquals(new Pair<>(3, 200), await(vm.requestResult));
        List<SettingRoutes.Upload> uploads = SettingRoutes.uploads();
        assertEquals(2, uploads.size());
        assertEquals("file", uploads.get(0).field);
        assertEquals(4, uploads.get(1).data.length);
        JsonObject report = SettingRoutes.reports().get(0);
        assertEquals("警灯不亮", report.getAsJsonObject("reportVO").get("content").getAsString());
        assertEquals(2, report.getAsJsonArray("pictureList").size());
    }

    @Test
    public void updateOfferedOnlyWhenNewer() throws Exception {
        ViewModelExtKt.requestHandle(vm, null, new CheckUpdateCoroutine(vm, null));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.latestUpdateInfo.getValue());

        AccountRoutes.publishRelease(9, "1.0.9", false, "修复问题", "czi_1.0.9.apk");
        ViewModelExtKt.requestHandle(vm, null, new CheckUpdateCoroutine(vm, null));
        assertEquals("1.0.9", ((com.garveria.czi.common.entity.LatestUpdateInfo) await(vm.latestUpdateInfo)).getVersionName());
        AccountRoutes.reset();
    }

    @Test
    public void latestFirmwareIsTheHighestVersion() throws Exception {
        SettingRoutes.publishFirmware("1.0.9", "fw_109.bin", "旧版");
        SettingRoutes.publishFirmware("1.0.10", "fw_1010.bin", "新版");
        ViewModelExtKt.requestHandle(vm, null, new FirmwareRequestJob(vm, null));
        LatestFirmwareUpdateInfo info = (LatestFirmwareUpdateInfo) await(vm.versionInfo);
        assertEquals("1.0.10", info.getVersion());
        assertEquals("fw_1010.bin", info.getFirmwareUrl());
    }
}
