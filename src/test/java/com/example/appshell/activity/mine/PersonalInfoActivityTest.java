package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest extends ServerTest {
    private PersonalInfoActivity activity;

    private SPManage sp() {
        return SPManage.getInstance(RuntimeEnvironment.getApplication());
    }

    private void open(String token) throws Exception {
        UserInfoVO user = new UserInfoVO();
        user.setToken(token);
        sp().setUserInfo(user);
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        File area = new File(activity.getFilesDir(), "area.json");
        waitFor(() -> area.exists() && !text(R.id.tv_mobile).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the stand-in's member, asked directly */
    @SuppressWarnings("unchecked")
    private Map<String, Object> member(String token) throws Exception {
        FormBody form = new FormBody.Builder().add("url", "Member/GetMebInfo").add("param", "{\"TOKEN\":\"" + token + "\"}").build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/retail/api/callApi/sendPostV3").post(form).build()).execute()) {
            return (Map<String, Object>) Json.object(r.body().string()).get("data");
        }
    }

    @Test
    public void memberSeesProfileThenSavesGenderAndCity() throws Exception {
        open("token-1");
        assertEquals("小张", text(R.id.tv_nickname));
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("男", text(R.id.tv_gender));
        assertEquals("1990-05-12", text(R.id.tv_birthday));
        assertEquals("广东省深圳市", text(R.id.tv_address));
        assertEquals("修改信息", text(R.id.btn_vip_upgrade));

        click(R.id.ll_gender);
        pick(1);
        click(R.id.ll_address);
        pick(2);
        pick(1);
        assertEquals("女", text(R.id.tv_gender));
        assertEquals("浙江省宁波市", text(R.id.tv_address));
        click(R.id.btn_vip_upgrade);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> m = member("token-1");
        assertEquals("2", m.get("gender"));
        assertEquals("330000", m.get("provinceId"));
        assertEquals("宁波市", m.get("city"));
        assertEquals("19900512", m.get("dob"));
        waitFor(() -> "宁波市".equals(sp().getUserInfo().getCity()));
        assertEquals("token-1", sp().getUserInfo().getToken());
    }

    @Test
    public void upgradeWithoutGenderIsRefusedUnsent() throws Exception {
        open("token-2");
        assertEquals("李四", text(R.id.tv_name));
        assertEquals("", text(R.id.tv_gender));
        click(R.id.btn_vip_upgrade);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertNull(member("token-2").get("memberLevel"));
    }
}
