/*
 * Screen that collects a feedback text, a phone number and up to three pictures, then posts them
 * to the server. The add button opens a camera-or-album chooser, asking for runtime permissions
 * when they are missing. The picked or captured image comes back through onActivityResult, is
 * compressed and uploaded as network request 1, and each successful response adds the returned
 * picture record to the adapter. The right-hand title button validates the form and sends request
 * 2 with the phone, the content and the paths of up to three uploaded pictures; success finishes
 * the activity. Codes 1 and 2 serve both as intent request codes and as network request codes, and
 * are handled in separate callbacks.
 */
package com.example.appshell.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.adapter.mine.FeedbackImgAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.dialog.PermissionsCommonDialog;
import com.example.appshell.entity.UploadImageVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.PermissionUtils;
import com.example.appshell.utils.UriUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import rx.functions.Action1;

public class FeedbackActivity extends BaseTbActivity {

  /**
   * 图片选择
   */
  @BindView(R.id.rv_feedback) RecyclerView mRecyclerView;
  /**
   * Holds the UploadImageVO records returned by the server. Its item count drives the
   * three-picture limit in onClick, in setImgAddVisibility and in sendFeedbackRequest.
   */
  private FeedbackImgAdapter mAdapter = null;
  /**
   * The camera writes to this fixed path, and onActivityResult code 1 uploads from the same path,
   * so each new photo replaces the previous file.
   */
  final String cameraImgPath = ImageUtil.getImageCachPath("feedbackImg");
  @BindView(R.id.iv_feedback_add) ImageView mIvFeedbackAdd;
  /**
   * 手机号
   */
  @BindView(R.id.et_feedback_phone) EditText mEtFeedbackPhone;
  /**
   * 内容
   */
  @BindView(R.id.et_feedback_content) EditText mEtFeedbackContent;

  @Override protected int getLayoutResourceId() {
    return R.layout.activity_feedback;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("意见反馈", "", "提交", 0, 0);
    initRxPermission();
    initView();
  }

  @Override public void initView() {
    mAdapter = new FeedbackImgAdapter(mActivity);
    // The grid has three columns, which matches the three-picture limit, so all pictures sit in
    // one row.
    mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    mRecyclerView.setAdapter(mAdapter);

    setEmojiInputFilter(new int[] { 300 }, mEtFeedbackContent);
  }

  @OnClick(R.id.iv_feedback_add) public void onClick() {
    // The limit is checked before the chooser opens. For example, with three items in the adapter
    // the toast is shown and no dialog appears.
    if (mAdapter.getItemCount() >= 3) {
      showToast("最多只能上传三张图片");
      return;
    }

    showUpLoadImageDialog();
  }

  @Override public void onClickRightTitle() {
    // check returning true means the form failed, so nothing is sent.
    if (check()) {
      return;
    }

    sendFeedbackRequest();
  }

  private boolean check() {
    // The first call pairs each label with the edit text at the same position. A true result from
    // either validate call makes check return true.
    if (FormUtils.validate(mContext, new String[] { "反馈内容", "联系方式" }, new EditText[] {
        mEtFeedbackContent, mEtFeedbackPhone
    })) {
      return true;
    }

    // The pattern accepts an optional plus sign with digits, then a 1, a digit from 1 to 9, and
    // nine more digits. For example, 13812345678 matches as eleven digits.
    if (FormUtils.validate(mContext, new String[] { "(\\+\\d+)?1[123456789]\\d{9}$" }, new String[] {
        "联系方式"
    }, mEtFeedbackPhone)) {
      return true;
    }

    return false;
  }

  //*************************************上传图片****************************************
  private void showUpLoadImageDialog() {
    DialogUtils.showImageDialog(mActivity, new OnItemClickListener() {
      @Override public void onItemClick(Object o, int position) {
        // Position 0 is the camera and position 1 is the album. Any other position does nothing.
        if (position == 0) {
          //相机
          boolean cameraPermission =
              PermissionUtils.checkPermissionsGroup(FeedbackActivity.this, new String[] {
                  Manifest.permission.CAMERA
              });
          // With the permission already held, the camera opens directly with request code 1, which
          // onActivityResult maps back to cameraImgPath.
          if (cameraPermission) {
            IntentUtils.openCamera(mActivity, cameraImgPath, 1);
          } else {
            // Otherwise an explanation dialog is shown first. Only when it succeeds is the runtime
            // permission requested, and the camera opens only if the permission is granted. Errors
            // and results from the dialog are ignored by the empty handlers.
            PermissionsCommonDialog.show("相机：用于拍照照片提交反馈内容", getSupportFragmentManager())
                .doOnSuccess(s -> requestPermission(1, new Action1<Permission>() {
                  @Override public void call(Permission permission) {
                    if (permission.granted) {
                      IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                    }
                  }
                }))
                .doOnError(throwable -> {
                })
                .subscribe(s -> {
                }, throwable -> {
                });
          }
        } else if (position == 1) {
          //相册
          boolean storagePermission =
              PermissionUtils.checkPermissionsGroup(FeedbackActivity.this, new String[] {
                  Manifest.permission.READ_EXTERNAL_STORAGE,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE
              });
          if (storagePermission) {
            IntentUtils.openAlbum(mActivity, 2);
          } else {
            PermissionsCommonDialog.show("存储空间：用于从相册选择图片提交反馈内容", getSupportFragmentManager())
                .doOnSuccess(s -> requestPermission(2, new Action1<Permission>() {
                  @Override public void call(Permission permission) {
                    if (permission.granted) {
                      IntentUtils.openAlbum(mActivity, 2);
                    }
                  }
                }))
                .doOnError(throwable -> {
                })
                .subscribe(s -> {
                }, throwable -> {
                });
          }
        }
      }
    });
  }

  private void sendUploadImageRequest(String path) {
    // The compressed image is written to the shared ImageUtil.tempPath, and the upload reads from
    // that path rather than from the source image.
    ImageUtil.compressImage(path, ImageUtil.tempPath, 80);
    Map<String, File> files = new HashMap<String, File>();
    File photoFile = new File(ImageUtil.tempPath);
    files.put("photoFile", photoFile);

    // The upload uses request code 1 with this activity as listener, so the result arrives at
    // onResponse or onError with code 1.
    new OkHttpRequest.Builder().files(files).url("https://app.shop.example/shop/api/feedback/photoUpload").upload(
        new IResultCallback(mActivity, true, ResultCallback.APIType.APP,
            ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
  }

  /**
   * @param requestCode 1上传图片 2提交反馈信息
   */
  @Override public void onResponse(int requestCode, String response) {
    if (requestCode == 1) {
      //上传图片
      UploadImageVO vo = JsonUtils.toObject(response, UploadImageVO.class);
      // A record that fails checkObject is dropped without a message, and the picture is not
      // added.
      if (checkObject(vo)) {
        return;
      }

      logI("https://app.shop.example/shop/" + vo.getPicturePath());
      mAdapter.add(vo);
      mAdapter.notifyDataSetChanged();
      // Runs after the add, so the add button hides as soon as the count reaches three.
      setImgAddVisibility();
    } else if (requestCode == 2) {
      //提交反馈
      showToast("提交成功，感谢您的反馈");
      finish();
    }
  }

  @Override
  public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
    // The base class handles the error first, then a toast specific to the request code is shown.
    super.onError(requestCode, result, request, e);

    if (requestCode == 1) {
      showToast("上传图片失败");
    } else if (requestCode == 2) {
      showToast("提交失败");
    }
  }

  public void setImgAddVisibility() {
    // For example, two pictures leave the add button visible, and three hide it.
    mIvFeedbackAdd.setVisibility(mAdapter.getItemCount() < 3 ? View.VISIBLE : View.GONE);
  }

  @Override public void onActivityResult(int requestCode, Intent data) {
    switch (requestCode) {
      case 1: // 拍照返回
        // Code 1 uploads without looking at data, because the camera writes to cameraImgPath
        // instead of returning the image in the intent.
        sendUploadImageRequest(cameraImgPath);
        break;
      case 2: // 打开相册返回
        if (null != data) {
          // The album returns a content URI, which is resolved to a file path before compression.
          String imgPath = UriUtils.getPathFromUri(mContext, data.getData());
          sendUploadImageRequest(imgPath);
        }
        break;
      default:
        break;
    }
  }

  @Override public void sendMessageByHandler() {

  }

  /**
   * Pictures are sent as img1 to img3 by adapter position. Positions that do not exist, and
   * records failing checkObject, are left out. For example, two pictures send only img1 and img2.
   * The type is always "1".
   */
  private void sendFeedbackRequest() {
    HashMap<String, String> params = new HashMap<>();
    params.put("phone", mEtFeedbackPhone.getText().toString().trim());
    params.put("content", mEtFeedbackContent.getText().toString().trim());
    if (mAdapter.getItemCount() > 0) {
      UploadImageVO vo = mAdapter.get(0);
      if (!checkObject(vo)) {
        params.put("img1", vo.getPicturePath());
      }
    }
    if (mAdapter.getItemCount() > 1) {
      UploadImageVO vo = mAdapter.get(1);
      if (!checkObject(vo)) {
        params.put("img2", vo.getPicturePath());
      }
    }
    if (mAdapter.getItemCount() > 2) {
      UploadImageVO vo = mAdapter.get(2);
      if (!checkObject(vo)) {
        params.put("img3", vo.getPicturePath());
      }
    }
    params.put("type", "1");
    // Uses request code 2, so a success reaches onResponse, which shows a toast and finishes the
    // activity, and a failure reaches onError with code 2.
    new OkHttpRequest.Builder().params(params).url("https://app.shop.example/shop/api/feedback/saveFeedback").postValiForm(
        new IResultCallback<String>(mActivity, ResultCallback.APIType.APP,
            ResultCallback.ErrorType.NONE).setResultCallbackListener(2, this));
  }
}
