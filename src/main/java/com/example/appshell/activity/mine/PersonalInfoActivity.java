/*
 * Shows and edits the signed-in member's profile. On create it loads paired key/label arrays from
 * resources and fills a province/city tree from a local area store, fetching the store when it
 * comes back empty. It then requests the profile with request code 1, and setData renders the
 * reply. Row taps open pickers or sub-screens that write the choice into a label and, where one
 * exists, a key field such as mGenderCode, mProvinceId or mCityId. The submit button validates
 * those values, and buildCondition reads them into request 2. An avatar change goes through camera
 * or album (codes 1, 2), then crop (3), then a Base64 upload (request 3); after a successful 2 or
 * 3 the profile is reloaded.
 */
package com.example.appshell.activity.mine;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.PermissionsCommonDialog;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.MemberUserInfoParamVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.UserInfoVOOld;
import com.example.appshell.entity.VipUpgradeResult;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.utils.AreaUtils;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.EncodeUtils;
import com.example.appshell.utils.FileUtils;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.PermissionUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends BaseTbActivity {

    @BindView(R.id.iv_headImg)
    ImageView mIvHeadImg;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * setData rewrites the text of these three views, or hides them, once the loaded profile has a
     * member level.
     */
    @BindView(R.id.tv_vip_card_title) TextView tvVipCardTitle;
    @BindView(R.id.btn_vip_upgrade) Button btnVipUpgrade;
    @BindView(R.id.tv_about_more) TextView tvAboutMore;

    /**
     * mLlInfoBase is the collapsible base section and mIvInfoBase is its arrow; animBase moves
     * both.
     */
    @BindView(R.id.ll_personal_info_base)
    LinearLayout mLlInfoBase;
    @BindView(R.id.iv_personalInfoBbase)
    ImageView mIvInfoBase;
    @BindView(R.id.rl_personalInfoMore)
    RelativeLayout mRlPersonalInfoMore;
    /**
     * mLlInfoMore and mIvInfoMore are the extra section and its arrow, driven by animMore.
     */
    @BindView(R.id.ll_personal_info_more)
    LinearLayout mLlInfoMore;
    @BindView(R.id.iv_personalInfoMore)
    ImageView mIvInfoMore;

    /**
     * The extra-section inputs are filled only by setExtraData and by the pickers below, and
     * buildCondition reads none of them, so edits here are not part of the update request.
     */
    @BindView(R.id.et_recommendName)
    EditText mEtRecommendName;
    @BindView(R.id.et_recommendVipNumber)
    EditText mEtRecommendVipNumber;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_cardType)
    TextView mTvCardType;
    @BindView(R.id.et_cardNumber)
    EditText mEtCardNumber;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_earns)
    TextView mTvEarns;
    @BindView(R.id.tv_marryStatus)
    TextView mTvMarryStatus;
    @BindView(R.id.et_weChat)
    EditText mEtWeChat;
    @BindView(R.id.et_qq)
    EditText mEtQq;
    @BindView(R.id.tv_buyIntention)
    TextView mTvBuyIntention;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.ll_cardType)
    LinearLayout mLlCardType;
    @BindView(R.id.ll_profession)
    LinearLayout mLlProfession;
    @BindView(R.id.ll_earns)
    LinearLayout mLlEarns;
    @BindView(R.id.ll_martialStatus)
    LinearLayout mLlMartialStatus;
    @BindView(R.id.ll_buyIntention)
    LinearLayout mLlBuyIntention;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;

    // 填写个人信息是否显示
    private boolean isInfoBaseShow = true;
    // 填写个人信息(更多)是否显示
    private boolean isInfoMoreShow = false;

    /**
     * Holds the most recent action sheet so that onBackPressed can dismiss it rather than leave
     * the screen. Each list picker and the avatar dialog overwrite it, but the date and address
     * pickers do not set it.
     */
    private AlertView mAlertView = null;
    // 个人信息
    private UserInfoVO mUserInfoVO = null;
    // 性别key
    private int mGenderKey;
    // 性别key列表
    private int[] mGenderKeys = null;
    // 性别key（文本，上传用）
    private String mGenderCode;
    // 性别值列表
    private String[] mGenderValues = null;
    // 证件类型key
    private int mCardTypeKey;
    // 证件类型key列表
    private int[] mCardTypeKeys = null;
    // 证件类型值列表
    private String[] mCardTypeValues = null;
    // 职业值列表
    private String[] mProfessionValues = null;
    // 个人年收入key
    private int mEarnsKey;
    // 个人年收入key列表
    private int[] mEarnsKeys = null;
    // 个人年收入值列表
    private String[] mEarnsValues = null;
    // 婚姻状况key
    private int mMarryStatusKey;
    // 婚姻状况key列表
    private int[] mMarryStatusKeys = null;
    // 婚姻状况值列表
    private String[] mMarryStatusValues = null;
    // 购买意向key
    private int mBuyIntentionKey;
    // 购买意向key列表
    private int[] mBuyIntentionKeys = null;
    // 购买意向值列表
    private String[] mBuyIntentionValues = null;
    // 省份id
    private String mProvinceId;
    // 市id
    private String mCityId;
    // 选择的省份在列表中的位置
    private int mProvinceOption;
    // 选择的市在列表中的位置
    private int mCityOption;
    // 省市列表
    private List<ProvinceVO> mProvinceVOs = null;
    /**
     * mCityVOs is indexed [province][city] and mDistrictVOs [province][city][district], parallel
     * to mProvinceVOs. The mLink* string lists mirror the same positions, so one picker index pair
     * (options1, options2) selects from both the objects and the labels.
     */
    private List<List<CityVO>> mCityVOs = null;
    private List<List<List<DistrictVO>>> mDistrictVOs = null;
    // 省列表
    private ArrayList<String> mLinkProvinces = null;
    // 市列表
    private ArrayList<ArrayList<String>> mLinkCitys = null;
    // 区列表
    private ArrayList<ArrayList<ArrayList<String>>> mLinkDistricts = null;

    // 用户选择头像
    final String cameraImgPath = ImageUtil.getImageCachPath("avatar");
    /**
     * The camera writes to cameraImgPath, and the crop step writes to cropPath. The upload then
     * reads cropPath after crop result code 3. Both paths are computed once per activity instance.
     */
    private final String cropPath = ImageUtil.getImageCachPath("avatarCrop");

    @Override
    protected int getLayoutResourceId() {
        // Returned to the base activity as the content layout, the one the @BindView ids refer to.
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Steps run in a fixed order: initView must come before initData, because setData, reached
        // from the profile reply, looks up picker positions in mProvinceVOs and mCityVOs.
        setTitleName("个人信息");
        setDividerVisibility(View.VISIBLE);
        // 初始化请求权限
        initRxPermission();
        // 初始化界面
        initView();
        // 显示对话框
        showProgressDialog(null);
        // 获取个人信息
        initData();
    }

    @Override
    public void initView() {
        // Starts with an empty UserInfoVO so that click handlers which read mUserInfoVO (nickname,
        // name, birthday) do not meet null before the profile arrives.
        mUserInfoVO = new UserInfoVO();
        // 性别数据
        mGenderKeys = getResources().getIntArray(R.array.genderKey);
        mGenderValues = getResources().getStringArray(R.array.genderValue);

        // 证件类型
        mCardTypeKeys = getResources().getIntArray(R.array.carTypeKey);
        mCardTypeValues = getResources().getStringArray(R.array.carTypeValue);

        // 职业
        mProfessionValues = getResources().getStringArray(R.array.professionValue);

        // 年收入数据
        mEarnsKeys = getResources().getIntArray(R.array.earnsKey);
        mEarnsValues = getResources().getStringArray(R.array.earnsValue);

        // 婚姻状况数据
        mMarryStatusKeys = getResources().getIntArray(R.array.marryStatusKey);
        mMarryStatusValues = getResources().getStringArray(R.array.marryStatusValue);

        // 购买意向数据
        mBuyIntentionKeys = getResources().getIntArray(R.array.buyIntentionKey);
        mBuyIntentionValues = getResources().getStringArray(R.array.buyIntentionValue);

        // The lists are created empty here and handed to AreaUtils to fill. The callback below
        // passes the same instances again, so the fields keep their references.
        mProvinceVOs = new ArrayList<>();
        mCityVOs = new ArrayList<>();
        mDistrictVOs = new ArrayList<>();
        mLinkProvinces = new ArrayList<>();
        mLinkCitys = new ArrayList<>();
        mLinkDistricts = new ArrayList<>();

        // 获取本地地址库
        AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, mDistrictVOs, mLinkProvinces, mLinkCitys, mLinkDistricts);

        // 如果没有地址库，则重新请求地址库
        if (checkObject(mProvinceVOs)) {
            // When the local store yields no provinces, the area data is requested and the same
            // fill is run again in the reply. Until then, taps on the address row return early
            // because mLinkProvinces is still empty.
            AreaUtils.sendGetProviceCityDistrictRequest(mActivity, new IResultCallbackListenerIml() {
                @Override
                public void onResponse(int requestCode, String response) {
                    super.onResponse(requestCode, response);
                    // 获取省市区和区域列表
                    AreaUtils.setProvinceCityDistricts(mContext, mProvinceVOs, mCityVOs, mDistrictVOs, mLinkProvinces, mLinkCitys, mLinkDistricts);
                }
            });
        }
        // 诸葛IO识别用户
        ZhugeManage.getInstance().identify(this);
    }

    @Override
    public void initData() {
        // 获取个人信息
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        // The server call is described by two form fields: "url" names the member API and "param"
        // carries the JSON of the inner map, here only the token.
        map.put("TOKEN", userInfoVO.getToken());

        params.put("url", "Member/GetMebInfo");
        params.put("param", JsonUtils.toJson(map));

        // url地址
        String url = "https://app.retail.example/retail/api/callApi/sendPostV3";
        // 回调类
        IResultCallback<String> callback = new IResultCallback<>(
                mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION);
        // Code 1 routes this reply to the profile branch of onResponse and to the fallback in
        // onError.
        callback.setResultCallbackListener(1, this);
        // Kept in mOkHttpRequest, as is the update request; the avatar upload below is not stored.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url(url)
                .postValiForm(callback);
    }

    /**
     * 发送修改个人信息请求
     */
    private void sendUpdateUserInfoRequest() {
        // 获取个人信息
        UserInfoVO userInfoVO = getUserInfo();
        // buildCondition calls getUserInfo again and dereferences the result without a check, so
        // this early return also guards that call.
        if (checkObject(userInfoVO)) {
            return;
        }
        MemberUserInfoParamVO memberUserInfoParamVO = buildCondition();

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("TOKEN", userInfoVO.getToken());
        // CHANNEL and SUBCHANNEL are sent with fixed values in every update. UserData is put as an
        // object, so it is nested as JSON and not as a string.
        map.put("CHANNEL", "14");
        map.put("SUBCHANNEL", "优选应用程序");
        map.put("UserData", memberUserInfoParamVO);

        params.put("url", "Member/UpdateCustomerInfo");
        params.put("param", JsonUtils.toJsonDisableHtml(map));

        // url地址
        String url = "https://app.retail.example/retail/api/callApi/sendPostV3";
        // 回调类
        IResultCallback<String> callback = new IResultCallback<>(
                mActivity, ResultCallback.APIType.CENTER_BACKGROUND);
        // Code 2 sends the reply to the update branch of onResponse; onError only runs the base
        // handling for it.
        callback.setResultCallbackListener(2, this);
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url(url)
                .postValiForm(callback);
    }

    /**
     * 发送上传头像图片请求
     */
    private void sendUploadImageRequest(String imagePath) {
        // 获取个人信息
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) {
            return;
        }
        // 压缩图片
        imagePath = ImageUtil.compressImage(imagePath, ImageUtil.tempPath, 80);
        // 转为Base64
        String base64 = EncodeUtils.encodeBase64File(imagePath);
        // 文件后缀
        String fileSuffix = FileUtils.getFileSuffix(imagePath);
        // An empty encoding stops the upload before any request is built.
        if (checkObject(base64)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        // The key is spelled "Token" here, while the other requests send "TOKEN"; each spelling is
        // kept as this code uses it.
        map.put("Token", userInfoVO.getToken());
        map.put("PHOTO", base64);
        map.put("FILE_EXTENSION", fileSuffix);

        params.put("url", "Member/ModifyHeaderPhoto");
        params.put("param", JsonUtils.toJsonDisableHtml(map));

        // url地址
        String url = "https://app.retail.example/retail/api/callApi/sendPostV3";
        // 回调类
        IResultCallback<String> callback = new IResultCallback<>(
                mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.EXCEPTION);
        callback.setResultCallbackListener(3, this);
        // Not stored in mOkHttpRequest, unlike the profile and update requests.
        new OkHttpRequest.Builder()
                .params(params)
                .url(url)
                .postValiForm(callback);
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            // 获取个人信息并显示
            final UserInfoVO userInfoVO = JsonUtils.toObject(response, UserInfoVO.class);
            if (checkObject(userInfoVO)) {
                return;
            }
            // 保存到本地
            saveUserData(userInfoVO);
            setData(userInfoVO);
        } else if (requestCode == 2) {
            // Code 2: the wording of every toast depends on whether the cached user already has a
            // member level.
            VipUpgradeResult vipUpgradeResult = JsonUtils.toObject(response, VipUpgradeResult.class);
            final UserInfoVO user = ReactiveUser.getUser();
            // 已是会员（或无用户）时为修改信息，否则为升级
            boolean isMemberCenter = user == null || !TextUtils.isEmpty(user.getMemberLevel());
            // A reply that cannot be parsed is reported the same way as an explicit failure.
            if (vipUpgradeResult == null) {
                showToast(isMemberCenter ? "修改失败" : "升级失败");
                return;
            }
            // On success the profile is requested again through initData, a UserInfoEB event is
            // posted and the topic user cache is cleared, so other screens can pick up the change.
            if (vipUpgradeResult.isUpgradeResult()) {
                showToast(isMemberCenter ? "修改成功" : "升级成功");
                initData();
                EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
                ReactiveUser.clearTopicUserCache();
            } else {
                showToast(isMemberCenter ? "修改失败" : "升级失败");
            }
        } else if (requestCode == 3) {
            // Code 3: the reply body is not parsed; reaching onResponse counts as success and
            // leads to the same reload, event and cache clear as code 2.
            showToast("修改成功");
            initData();
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
            ReactiveUser.clearTopicUserCache();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        // Base error handling runs first for every code.
        super.onError(requestCode, result, request, e);

        // Only a failed profile load has a fallback: the stored copy is rendered. If nothing is
        // stored, setData receives null, and its first dereference is caught inside its try block.
        if (requestCode == 1) {
            // 获取个人信息并显示
            setData(SPManage.getInstance(mContext).getUserInfo());
        }
    }

    /**
     * 保存个人信息
     */
    private void saveUserData(UserInfoVO userInfo) {
        // With no stored record there is no token to copy, so nothing is saved.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // 对象为空
        if (checkObject(userInfoVO)) {
            return;
        }
        // 设置token
        userInfo.setToken(userInfoVO.getToken());
        // 保存到本地
        SPManage.getInstance(mContext).setUserInfo(userInfo);
    }

    /**
     * 设置个人信息
     */
    private void setData(UserInfoVO userInfoVO) {
        // mUserInfoVO is replaced before any view is touched, so the click handlers see the new
        // data even if a later step throws and the try block stops the remaining updates.
        mUserInfoVO = userInfoVO;
        try {
            // 设置头像
            displayAvatar(userInfoVO.getHead(), mIvHeadImg);

            // 设置昵称
            mTvNickname.setText(checkStr(mUserInfoVO.getNickname()));
            // 设置手机号
            mTvMobile.setText(checkStr(userInfoVO.getPhone()));
            mTvName.setText(checkStr(userInfoVO.getName()));
            // 设置性别
            String gender = checkStr(userInfoVO.getGender());
            // mGenderCode is the value that buildCondition sends and that the submit check tests,
            // so the loaded gender counts as chosen until the user picks another.
            mGenderCode = gender;
            // Only "1" and "2" get a label. Any other non-empty key leaves the label as it was,
            // but it is still kept in mGenderCode and passes the gender check before upload.
            if ("1".equals(mGenderCode)) {
                mTvGender.setText("男");
            } else if ("2".equals(mGenderCode)) {
                mTvGender.setText("女");
            }
            // 设置生日
            String birthday = checkStr(userInfoVO.getDob());
            // Dates of eight or more characters get dashes after the year and the month. For
            // example, "19900512" becomes "1990-0512" after the insert at 4, then "1990-05-12"
            // after the insert at 7. Shorter strings are shown as they are, and buildCondition
            // strips the dashes again before sending.
            if (birthday.length() >= 8) {
                StringBuilder buffer = new StringBuilder(birthday);
                buffer.insert(4, "-");
                buffer.insert(7, "-");
                birthday = buffer.toString();
                mTvBirthday.setText(birthday);
            } else {
                mTvBirthday.setText(birthday);
            }
            // 设置省份
            mProvinceId = checkStr(userInfoVO.getProvinceId());
            // 设置市
            mCityId = checkStr(userInfoVO.getCityId());
            // 设置选中省份的位置
            mProvinceOption = AreaUtils.getSelectOptionsByProviceId(mProvinceVOs, str2Int(mProvinceId));
            // 设置选中市的位置
            mCityOption = AreaUtils.getSelectOptionsByCityId(mCityVOs, str2Int(mCityId), mProvinceOption);
            // 设置地址
            mTvAddress.setText(checkStr(userInfoVO.getProvince()) +
                    checkStr(userInfoVO.getCity()));

            // 当memberLevel为空的时候，说明只是普通的个人信息，需要提醒用户完善资料变成会员
            // 当memberLevel不为空的时候，说明当前是一个会员，页面用于修改会员信息
            if (!checkObject(userInfoVO.getMemberLevel())) {
                // 标题
                tvVipCardTitle.setText("优选会员信息修改");
                // 按钮
                btnVipUpgrade.setText("修改信息");
                // 了解更多
                tvAboutMore.setVisibility(View.GONE);
                // 姓名
                mTvName.setHint("");
                // 性别
                mTvGender.setHint("");
                // 生日
                mTvBirthday.setHint("");
                // 地址
                mTvAddress.setHint("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the extra section from a UserInfoVOOld; for each coded field the key field is set with
     * str2Int, and an empty value clears its label.
     */
    private void setExtraData(UserInfoVOOld userInfoVO) {
        mEtRecommendName.setText(checkStr(userInfoVO.getIntroducer()));
        mEtRecommendVipNumber.setText(checkStr(userInfoVO.getIntroducerCardMumber()));
        mEtEmail.setText(checkStr(userInfoVO.getEmail()));

        // 证件类型
        mCardTypeKey = str2Int(userInfoVO.getTypeOfCertificate());
        if (!checkObject(userInfoVO.getTypeOfCertificate())) {
            for (int i=0; i<mCardTypeKeys.length; i++) {
                if (userInfoVO.getTypeOfCertificate().equals(mCardTypeKeys[i])) {
                    mTvCardType.setText(mCardTypeValues[i]);
                    break;
                }
            }
        } else {
            mTvCardType.setText("");
        }
        // The certificate number, WeChat and QQ values are copied into their inputs as text, with
        // null shown as given by checkStr.
        mEtCardNumber.setText(checkStr(userInfoVO.getIdentityNumber()));

        // 所属行业ID或编码
        mTvProfession.setText(checkStr(userInfoVO.getIndustry()));

        // 个人年收入范围区间
        mEarnsKey = str2Int(userInfoVO.getAnnualIncomeRange());
        if (!checkObject(userInfoVO.getAnnualIncomeRange())) {
            for (int i=0; i<mEarnsKeys.length; i++) {
                if (userInfoVO.getAnnualIncomeRange().equals(mEarnsKeys[i])) {
                    mTvEarns.setText(mEarnsValues[i]);
                    break;
                }
            }
        } else {
            mTvEarns.setText("");
        }
        // 婚姻状况
        mMarryStatusKey = str2Int(userInfoVO.getMaritalStatus());
        if (!checkObject(userInfoVO.getMaritalStatus())) {
            for (int i=0; i<mMarryStatusKeys.length; i++) {
                if (userInfoVO.getAnnualIncomeRange().equals(mMarryStatusKeys[i])) {
                    mTvMarryStatus.setText(mMarryStatusValues[i]);
                    break;
                }
            }
        } else {
            mTvMarryStatus.setText("");
        }
        mEtWeChat.setText(checkStr(userInfoVO.getWebchat()));
        mEtQq.setText(checkStr(userInfoVO.getQQ()));

        // 购买动机
        mBuyIntentionKey = str2Int(userInfoVO.getPurchaseMotive());
        if (!checkObject(userInfoVO.getPurchaseMotive())) {
            for (int i=0; i<mBuyIntentionKeys.length; i++) {
                if (userInfoVO.getAnnualIncomeRange().equals(mBuyIntentionKeys[i])) {
                    mTvBuyIntention.setText(mBuyIntentionValues[i]);
                    break;
                }
            }
        } else {
            mTvBuyIntention.setText("");
        }
    }

    /**
     * 构建个人信息请求体
     */
    private MemberUserInfoParamVO buildCondition() {
        // 获取用户信息
        UserInfoVO userInfo = getUserInfo();
        // Name and nickname come from their labels, gender from mGenderCode, and province and city
        // from the id fields set by setData or the address picker. Email and area come from the
        // stored user, not from the form.
        MemberUserInfoParamVO userInfoParam = new MemberUserInfoParamVO();
        // 会员姓名
        userInfoParam.setNAME(mTvName.getText().toString().trim());
        // 昵称
        userInfoParam.setNICKNAME(mTvNickname.getText().toString().trim());
        // 性别Key
        userInfoParam.setGENDER(mGenderCode);
        // 会员邮箱
        userInfoParam.setEMAIL(userInfo.getEmail());
        // 会员生日
        userInfoParam.setDob(mTvBirthday.getText().toString().trim().replaceAll("-", ""));
        // 省份ID
        userInfoParam.setPROVINCE(mProvinceId);
        // 市
        userInfoParam.setCITY(mCityId);
        // 区
        userInfoParam.setAREA(userInfo.getArea());
        return userInfoParam;
    }

    @OnClick({R.id.rl_headImg, R.id.ll_nickName, R.id.ll_name, R.id.ll_mobile, R.id.ll_gender, R.id.ll_birthday, R.id.ll_address,
            R.id.ll_cardType, R.id.ll_profession, R.id.ll_earns, R.id.ll_martialStatus, R.id.ll_buyIntention,
            R.id.rl_personalInfoBase, R.id.rl_personalInfoMore, R.id.btn_vip_upgrade, R.id.tv_about_more})
    public void onClick(View view) {
        // One handler serves every row listed in @OnClick; the view id selects the action.
        switch (view.getId()) {
            case R.id.rl_headImg:
                // 弹出上传图片框
                showUpLoadImageDialog();
                break;

            case R.id.ll_nickName:
                // 跳转到修改昵称界面
                Bundle nicknameBundle = new Bundle();
                // Type 1 tells ModifyNameActivity to edit the nickname; the edited value comes
                // back under "name" with result code 4.
                nicknameBundle.putInt("type", 1);
                nicknameBundle.putParcelable(UserInfoVO.class.getSimpleName(), mUserInfoVO);
                openActivity(ModifyNameActivity.class, nicknameBundle, 4);
                break;

            case R.id.ll_name:
                // 跳转到修改姓名界面
                Bundle nameBundle = new Bundle();
                // Type 2 edits the real name, and the result comes back with code 5 under the same
                // "name" extra.
                nameBundle.putInt("type", 2);
                nameBundle.putParcelable(UserInfoVO.class.getSimpleName(), mUserInfoVO);
                openActivity(ModifyNameActivity.class, nameBundle, 5);
                break;

            case R.id.ll_mobile:
                // 手机号不支持修改
                showToast("手机号不支持修改哟~");
                break;

            case R.id.ll_gender:
                // The keyboard is closed first so it does not cover the sheet that opens next.
                hideSoftKeyboard();
                // 弹出性别列表选择
                mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                // Cancel is ignored, which keeps the previous choice.
                                if (position != AlertView.CANCELPOSITION) {
                                    mGenderKey = mGenderKeys[position];
                                    // The key is stored as text because buildCondition sends
                                    // mGenderCode as GENDER.
                                    mGenderCode = "" + mGenderKeys[position];
                                    mTvGender.setText(mGenderValues[position]);
                                }
                            }
                        }, mGenderValues);
                break;

            case R.id.ll_birthday:
                hideSoftKeyboard();
                // 弹出时间选择
                if (!checkObject(mUserInfoVO.getDob())) {
                    showToast("生日不支持再次修改哟~");
                    return;
                }
                DialogUtils.showDateDialog(mActivity,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // 当前日期
                                long todayMillis = DateUtils.convert2long(DateUtils.getToDayStrSmall(), DateUtils.DATE_FORMAT);
                                // 选择的时间与当前时间比较
                                if (date.getTime() >= todayMillis) {
                                    showToast("选择的日期应小于当前日期");
                                } else {
                                    // 用户选择的时间
                                    String birthday = DateUtils.formatDate2String(date, DateUtils.DATE_FORMAT);
                                    mTvBirthday.setText(birthday);
                                }
                            }
                        }
                );
                break;

            case R.id.ll_address:
                hideSoftKeyboard();
                // 弹出省/市选择
                if (checkObject(mLinkProvinces)) {
                    return;
                }
                DialogUtils.showTwoLinkage(mActivity, "",
                        mLinkProvinces, mLinkCitys,
                        mProvinceOption, mCityOption, true,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options3 is ignored, so only province and city are taken. The
                                // try block keeps the previous ids and positions if an index is
                                // out of range for the lists.
                                try {
                                    // 选择的省份
                                    String provinceName = mProvinceVOs.get(options1).getAREA_NAME();
                                    // 选择的市
                                    String cityName = mCityVOs.get(options1).get(options2).getAREA_NAME();
                                    // 设置省份ID，上传会用到
                                    mProvinceId = mProvinceVOs.get(options1).getAREA_ID() + "";
                                    // 设置市ID，上传会用到
                                    mCityId = mCityVOs.get(options1).get(options2).getAREA_ID() + "";
                                    // 保存省选择的位置，下次进来默认选中
                                    mProvinceOption = options1;
                                    // 保存市选择的位置，下次进来默认选中
                                    mCityOption = options2;
                                    // 设置地址在界面上
                                    mTvAddress.setText(provinceName + cityName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;

            case R.id.ll_cardType:
                hideSoftKeyboard();
                // 弹出证件类型列表选择
                mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    // Only the key field and label change; like the other extra
                                    // pickers below, this choice is not put into the update
                                    // request.
                                    mCardTypeKey = mCardTypeKeys[position];
                                    mTvCardType.setText(mCardTypeValues[position]);
                                }
                            }
                        }, mCardTypeValues);
                break;

            case R.id.ll_profession:
                hideSoftKeyboard();
                // 弹出职业列表选择
                mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    // Profession keeps only the label text; it has no key field.
                                    mTvProfession.setText(mProfessionValues[position]);
                                }
                            }
                        }, mProfessionValues);

                break;

            case R.id.ll_earns:
                hideSoftKeyboard();
                // 弹出个人年收入列表选择
                mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mEarnsKey = mEarnsKeys[position];
                                    mTvEarns.setText(mEarnsValues[position]);
                                }
                            }
                        }, mEarnsValues);
                break;

            case R.id.ll_martialStatus:
                hideSoftKeyboard();
                // 弹出婚姻状况列表选择
                mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mMarryStatusKey = mMarryStatusKeys[position];
                                    mTvMarryStatus.setText(mMarryStatusValues[position]);
                                }
                            }
                        }, mMarryStatusValues);
                break;


            case R.id.ll_buyIntention:
                hideSoftKeyboard();
                // 弹出购买意向列表选择
                mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object object, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mBuyIntentionKey = mBuyIntentionKeys[position];
                                    mTvBuyIntention.setText(mBuyIntentionValues[position]);
                                }
                            }
                        }, mBuyIntentionValues);
                break;

            case R.id.rl_personalInfoBase:
                // animBase flips isInfoBaseShow as it starts, so it already holds the state this
                // tap asks for, also when a tap comes while the animation runs.
                animBase(mIvInfoBase, mLlInfoBase);
                // 显示或隐藏
                mLlInfoBase.setVisibility(isInfoBaseShow ? View.VISIBLE : View.GONE);
                break;

            case R.id.rl_personalInfoMore:
                // animMore flips isInfoMoreShow, but the section is made visible on every tap;
                // collapsing happens only through the negative bottom margin that the animation
                // applies.
                animMore(mIvInfoMore, mLlInfoMore);
                // 显示
                mLlInfoMore.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_vip_upgrade:
                // The checks run in this order, and the first failure shows its toast and stops.
                // The birthday is tested with its dashes removed; province and city both need ids.
                if (TextUtils.isEmpty(mTvName.getText().toString().trim())) {
                    showToast("请填写姓名");
                    return;
                } else if (TextUtils.isEmpty(mGenderCode)) {
                    showToast("请选择性别");
                    return;
                } else if (TextUtils.isEmpty(mTvBirthday.getText().toString().trim().replaceAll("-", ""))) {
                    showToast("请选择生日");
                    return;
                } else if(TextUtils.isEmpty(mProvinceId) || TextUtils.isEmpty(mCityId)) {
                    showToast("请选择所在省市");
                    return;
                }
                // On success the reply arrives in onResponse with code 2.
                sendUpdateUserInfoRequest();
                break;

            case R.id.tv_about_more:
                // Opens the configuration screen with request code 6.
                openActivity(UrlConfigurationActivity.class, 6);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出上传图片框
     */
    private void showUpLoadImageDialog() {
        // Position 0 is the camera and 1 the album; their results come back as activity result
        // codes 1 and 2.
        mAlertView = DialogUtils.showImageDialog(mActivity,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        // 拍照
                        if (position == 0) {
                            // With the permission already granted, the camera opens at once and
                            // writes to cameraImgPath. Otherwise an explanation dialog is shown
                            // first, the permission is requested after it, and the camera opens
                            // only if the permission is granted. A refusal gives no message, and
                            // the empty handlers below absorb errors.
                            if (PermissionUtils.checkPermissionsGroup(PersonalInfoActivity.this, new String[]{Manifest.permission.CAMERA})) {
                                IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                                return;
                            }
                            PermissionsCommonDialog.show(
                                    "相机：用于拍照照片更换头像",
                                    PersonalInfoActivity.this.getSupportFragmentManager())
                                    .doOnSuccess(it -> requestPermission(1, permission -> {
                                        if (permission.granted) {
                                            IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                                        }
                                    }))
                                    .doOnError(it -> {
                                    })
                                    .subscribe(it -> {
                                    }, it -> {
                                    });

                            // 从相册获取
                        } else if (position == 1) {
                            // The album path follows the same steps, asking for both storage read
                            // and write before opening with code 2.
                            if (PermissionUtils.checkPermissionsGroup(PersonalInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                IntentUtils.openAlbum(mActivity, 2);
                                return;
                            }
                            PermissionsCommonDialog.show(
                                    "存储空间：用于从相册选择图片更换头像",
                                    PersonalInfoActivity.this.getSupportFragmentManager())
                                    .doOnSuccess(it -> requestPermission(2, permission -> {
                                        if (permission.granted) {
                                            IntentUtils.openAlbum(mActivity, 2);
                                        }
                                    }))
                                    .doOnError(it -> {
                                    })
                                    .subscribe(it -> {
                                    }, it -> {
                                    });
                        }
                    }
                });
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftKeyboard() {
        KeyBoardUtils.closeSoftKeyboard(mActivity);
    }

    @Override
    public void onBackPressed() {
        // 点击返回，隐藏弹出框
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 动画
     */
    private void animBase(View view, final View contentView) {
        // The direction depends on the state before the flip. If the section is shown, the arrow
        // turns 0→180 and bottomMargin goes from 0 to -height (collapse); if hidden, both run in
        // reverse. For example, with a height of 300, a collapse moves the margin from 0 to -300
        // over 500 ms.
        ObjectAnimator oa = null;
        if (isInfoBaseShow) {
            oa = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        } else {
            oa = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        }
        oa.setDuration(500);
        oa.start();
        // The height is read once when the animation starts; if the view has not been measured
        // yet, it is 0 and the margin does not move.
        final int height = contentView.getMeasuredHeight();
        ValueAnimator va;
        if (!isInfoBaseShow) {
            va = ValueAnimator.ofInt(-height, 0);
        } else {
            va = ValueAnimator.ofInt(0, -height);
        }
        va.setDuration(500);
        // The cast needs the parent to supply MarginLayoutParams, which LinearLayout and
        // RelativeLayout parents do.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                // Each frame writes the margin and sets the params again so the new margin is laid
                // out.
                params.bottomMargin = h;
                contentView.setLayoutParams(params);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        va.start();
        // The flag flips right after the animations start, so it already holds the target state
        // when the caller reads it.
        isInfoBaseShow = !isInfoBaseShow;
    }

    /**
     * 动画
     */
    private void animMore(View view, final View contentView) {
        // The arrow mapping is the reverse of animBase: when the section is hidden the arrow turns
        // 0→180. Since isInfoMoreShow starts false, the first tap animates the margin from -height
        // to 0 (expand).
        ObjectAnimator oa = null;
        if (isInfoMoreShow) {
            oa = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        } else {
            oa = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        }
        oa.setDuration(500);
        oa.start();
        final int height = contentView.getMeasuredHeight();
        ValueAnimator va;
        if (!isInfoMoreShow) {
            va = ValueAnimator.ofInt(-height, 0);
        } else {
            va = ValueAnimator.ofInt(0, -height);
        }
        va.setDuration(500);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                params.bottomMargin = h;
                contentView.setLayoutParams(params);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        va.start();
        // The flag flips at once, so the next tap animates in the opposite direction even if this
        // animation is still running.
        isInfoMoreShow = !isInfoMoreShow;
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is closed as the activity finishes, so it does not stay open over the
        // previous screen.
        hideSoftKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the crop result. On OK the file at cropPath is uploaded, since that is the
        // path the crop was given in the camera and album branches.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                UCrop.getOutput(data);
                sendUploadImageRequest(cropPath);

            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);

        // Results arriving through the base class's two-argument callback are dispatched by
        // request code.
        switch (requestCode) {
            // 拍照回调
            case 1:
                // 裁剪图片
                IntentUtils.uCropImage(mActivity, Uri.fromFile(new File(cameraImgPath)), cropPath, 3);
                break;

            // 相册回调
            case 2:
                // The album returns the picked image's Uri in the Intent, and a null Intent skips
                // the crop.
                if (data != null) {
                    IntentUtils.uCropImage(mActivity, data.getData(), cropPath, 3);
                }
                break;

            // 昵称修改
            case 4:
                if (data != null) {
                    // 获取界面修改的昵称
                    String nickName = data.getStringExtra("name");
                    // 给昵称赋值
                    mTvNickname.setText(nickName);
                    // mUserInfoVO is updated as well so that reopening the edit screen passes the
                    // new nickname; buildCondition still reads the label.
                    mUserInfoVO.setNickname(nickName);
                }
                break;

            // 姓名修改
            case 5:
                if (data != null) {
                    // 获取界面修改的姓名
                    String name = data.getStringExtra("name");
                    // 给姓名赋值
                    mTvName.setText(name);
                    // Stored on mUserInfoVO too, as the nickname is.
                    mUserInfoVO.setName(name);
                }
                break;
        }
    }

}
