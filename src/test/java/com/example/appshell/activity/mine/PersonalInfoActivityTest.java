/*
 * Exercises the personal info screen against the server from ServerTest, logged in by storing a
 * UserInfoVO with a token in SPManage before the activity starts. open() waits for both the area
 * data file and the loaded profile, since the address picker and the text fields depend on them.
 * Tests read fields, choose rows in AlertDialog lists, save, and check the outcome three ways: the
 * toast, the member record fetched directly over HTTP by member(), and the cached user in
 * SPManage.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.server.Json;
import com.example.appshell.utils.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoActivityTest extends ServerTest {
    private PersonalInfoActivity activity;

    /**
     * The token and the cached profile both live in this SPManage instance, so every check of the
     * cache goes through it.
     */
    private SPManage sp() {
        return SPManage.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The token selects which member the server returns and must be stored before buildActivity,
     * because setup is when the screen starts loading.
     */
    private void open(String token) throws Exception {
        UserInfoVO user = new UserInfoVO();
        user.setToken(token);
        sp().setUserInfo(user);
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        File area = new File(activity.getFilesDir(), "area.json");
        // Waiting on area.json as well as tv_mobile ensures the province and city data exist
        // before the address picker is opened.
        waitFor(() -> area.exists() && !text(R.id.tv_mobile).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * pick selects a row of the most recently shown AlertDialog and idles, so a follow-up dialog,
     * such as the city list after the province list, is showing before the next pick.
     */
    private void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the stand-in's member, asked directly */
    @SuppressWarnings("unchecked")
    private Map<String, Object> member(String token) throws Exception {
        // The call has the same form as the app's API calls: a form with url and a JSON param
        // carrying TOKEN; the response's "data" object is returned as a map.
        FormBody form = new FormBody.Builder().add("url", "Member/GetMebInfo").add("param", "{\"TOKEN\":\"" + token + "\"}").build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/retail/api/callApi/sendPostV3").post(form).build()).execute()) {
            return (Map<String, Object>) Json.object(r.body().string()).get("data");
        }
    }

    @Test
    public void memberSeesProfileThenSavesGenderAndCity() throws Exception {
        // token-1 has a full profile, so every field is filled and the action button reads as edit
        // rather than upgrade.
        open("token-1");
        assertEquals("小张", text(R.id.tv_nickname));
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("男", text(R.id.tv_gender));
        assertEquals("1990-05-12", text(R.id.tv_birthday));
        assertEquals("广东省深圳市", text(R.id.tv_address));
        assertEquals("修改信息", text(R.id.btn_vip_upgrade));

        click(R.id.ll_gender);
        // Gender row 1 is the second gender option; the address takes two dialogs, province row 2
        // then city row 1, producing the combined text asserted below.
        pick(1);
        click(R.id.ll_address);
        pick(2);
        pick(1);
        assertEquals("女", text(R.id.tv_gender));
        assertEquals("浙江省宁波市", text(R.id.tv_address));
        click(R.id.btn_vip_upgrade);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Read straight from the server, the save stored gender code "2", the picked city's
        // province id and name, and the birthday without dashes (1990-05-12 becomes 19900512).
        Map<String, Object> m = member("token-1");
        assertEquals("2", m.get("gender"));
        assertEquals("330000", m.get("provinceId"));
        assertEquals("宁波市", m.get("city"));
        assertEquals("19900512", m.get("dob"));
        // The cached profile updates after the toast, hence polling; the refreshed cache must
        // still carry the original token.
        waitFor(() -> "宁波市".equals(sp().getUserInfo().getCity()));
        assertEquals("token-1", sp().getUserInfo().getToken());
    }

    @Test
    public void changedAvatarShowsOnTheProfileAndTheSlideMenu() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("token-1");
        click(R.id.rl_headImg);
        pick(1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked file is empty; its content is never decoded because the crop result supplies
        // the image.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tmp.newFile())));
        // the crop screen writes its square to the screen's crop path
        Bitmap square = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.GREEN);
        // The green 16x16 PNG is written to the cache path named "avatarCrop" before the crop
        // result arrives, so the screen uploads and shows that image.
        try (FileOutputStream out = new FileOutputStream(ImageUtil.getImageCachPath("avatarCrop"))) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> shows(activity.findViewById(R.id.iv_headImg), Color.GREEN));
        // The cached head value must be a URL under the server's head upload folder.
        assertTrue(sp().getUserInfo().getHead().startsWith("https://app.retail.example/retail/upload/head/"));

        // A fresh MainActivity loads the avatar independently, so its green slide-menu avatar
        // shows the change reaches screens beyond the profile.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main.findViewById(R.id.iv_slideAvatar), Color.GREEN));
    }

    @Test
    public void upgradeWithoutGenderIsRefusedUnsent() throws Exception {
        // token-2 has no gender, which shows as an empty tv_gender.
        open("token-2");
        assertEquals("李四", text(R.id.tv_name));
        assertEquals("", text(R.id.tv_gender));
        click(R.id.btn_vip_upgrade);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // Sleeping and then idling gives any request time to finish and toast; the unchanged toast
        // and the absent memberLevel show nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertNull(member("token-2").get("memberLevel"));
    }
}
