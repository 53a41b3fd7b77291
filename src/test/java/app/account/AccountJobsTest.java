package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.garveria.czi.common.ext.ViewModelExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.StandIn;

/**
 * The account jobs' rules against the stand-in: what each request carries (register and reset
 * send code, mobile and password in their places), the results they post, the null callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final AuthViewModel vm = new AuthViewModel();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** Runs a job as the screens do (requestHandle on the view model's IO scope) and returns what it posted. */
    private Pair run(Function1<Continuation<? super Unit>, Object> job) throws Exception {
        vm.resultLiveData.setValue(null);
        ViewModelExtKt.requestHandle(vm, null, job);
        for (int i = 0; i < 400 && vm.resultLiveData.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Pair) vm.resultLiveData.getValue();
    }

    @Test
    public void registerLoginAndReset() throws Exception {
        String mobile = "13600000001";
        assertEquals(new Pair(0, 3), run(c -> SendCodeJobKt.sendCodeJob(vm, mobile, 0, null, c)));
        String code = AccountRoutes.lastCode(mobile, 0);
        assertEquals(new Pair(0, 6), run(c -> RegisterJobKt.registerJob(vm, mobile, "abcd1234", code, c)));
        assertEquals("abcd1234", AccountRoutes.password(mobile));

        assertEquals(new Pair(2, AccountRoutes.WRONG_PASSWORD), run(c -> LoginPasswordJobKt.loginPasswordJob(vm, mobile, "nope1234", c)));
        assertEquals("密码不正确", vm.smsCode);
        assertEquals(new Pair(0, 0), run(c -> LoginPasswordJobKt.loginPasswordJob(vm, mobile, "abcd1234", c)));
        assertTrue(vm.tokenInfo.getAccessToken().startsWith("Bearer "));
        assertEquals(mobile, AccountRoutes.userOf(vm.tokenInfo.getAccessToken()));
        assertEquals(new Pair(0, 2), run(c -> RefreshTokenJobKt.refreshTokenJob(vm, c)));

        assertEquals(new Pair(0, 4), run(c -> SendResetPwdCodeJobKt.sendResetPwdCodeJob(vm, mobile, null, c)));
        String resetCode = AccountRoutes.lastCode(mobile, AccountRoutes.SCENE_RESET);
        assertNotNull(resetCode);
        assertEquals(new Pair(0, 5), run(c -> ResetPwdJobKt.resetPwdJob(vm, mobile, resetCode, "efgh5678", c)));
        assertEquals("efgh5678", AccountRoutes.password(mobile));
    }

    @Test
    public void codeLoginRefusals() throws Exception {
        String mobile = "13600000002";
        assertEquals(new Pair(2, AccountRoutes.NO_USER), run(c -> LoginByCodeJobKt.loginByCodeJob(vm, mobile, "1234", c)));
        assertEquals("用户不存在", vm.smsCode);
        AccountRoutes.addUser(mobile, "abcd1234");
        assertEquals(new Pair(0, 3), run(c -> {
            vm.sendCode(mobile, 1, null);
            return Unit.INSTANCE;
        }));
        String code = AccountRoutes.lastCode(mobile, 1);
        assertNotNull("sendCode with a null callback sends the code", code);
        String wrong = code.equals("1111") ? "2222" : "1111";
        assertEquals(new Pair(2, AccountRoutes.WRONG_CODE), run(c -> LoginByCodeJobKt.loginByCodeJob(vm, mobile, wrong, c)));
        assertEquals("验证码错误", vm.smsCode);
        assertEquals(new Pair(0, 7), run(c -> LoginByCodeJobKt.loginByCodeJob(vm, mobile, code, c)));
    }
}
